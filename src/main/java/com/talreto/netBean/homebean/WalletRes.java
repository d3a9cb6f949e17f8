/*
 * Holds convertCoin, two free-form strings param1 and param2, and a list of CoinBean records, all
 * reached through plain getters and setters. CoinBean is static, so it can be created without a
 * WalletRes. Unset fields keep Java defaults.
 */
package com.talreto.netBean.homebean;

import java.util.List;

public class WalletRes {

    /**
     * A double that defaults to 0.0, so an unset amount reads the same as zero.
     */
    private double convertCoin;
    private String param1;
    private String param2;
    /**
     * Stored by reference with no copy, and null until setList is called.
     */
    private List<CoinBean> list;

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public double getConvertCoin() {
        return convertCoin;
    }

    public void setConvertCoin(double convertCoin) {
        this.convertCoin = convertCoin;
    }

    public List<CoinBean> getList() {
        return list;
    }

    public void setList(List<CoinBean> list) {
        this.list = list;
    }

    /**
     * Declared static, unlike the nested types in WalletDetailRes and WalletListRes, so new
     * WalletRes.CoinBean() works without an outer instance.
     */
    public static class CoinBean {

        private String busiType;
        private String createDate;
        /**
         * A double that defaults to 0.0 and keeps binary floating-point rounding for fractions.
         */
        private double reward;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public String getBusiType() {
            return busiType;
        }

        public void setBusiType(String busiType) {
            this.busiType = busiType;
        }
    }

}
