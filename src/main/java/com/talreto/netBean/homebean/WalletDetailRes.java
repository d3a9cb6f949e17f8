/*
 * Holds a manyCoinInfo object and a list of ListEntity records, both set and read only through
 * plain getters and setters. The two nested types are non-static inner classes, so each of their
 * instances is tied to an enclosing WalletDetailRes. Fields left unset keep Java defaults: null
 * for objects and 0 or 0.0 for numbers.
 */
package com.talreto.netBean.homebean;

import java.util.List;

public class WalletDetailRes  {

    /**
     * Null until setManyCoinInfo is called, so callers of getManyCoinInfo must handle null.
     */
    private ManyCoinInfoEntity manyCoinInfo;
    /**
     * Stored by reference, with no copy or null check, so getList returns the same list object
     * that was set, or null.
     */
    private List<ListEntity> list;

    public void setManyCoinInfo(ManyCoinInfoEntity manyCoinInfo) {
        this.manyCoinInfo = manyCoinInfo;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public ManyCoinInfoEntity getManyCoinInfo() {
        return manyCoinInfo;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * A non-static inner class, so creating one with new needs an existing WalletDetailRes
     * instance, written outer.new ManyCoinInfoEntity().
     */
    public class ManyCoinInfoEntity {

        /**
         * The int flags and status codes below start at 0 when unset, so 0 cannot be told apart
         * from a value that was never filled in.
         */
        private int autoFlag;
        private int coinId;
        private String coinImage;
        private String updateDate;
        private int transferStatus;
        private int exchangeStatus;
        private int rechargeStatus;
        private String coinTitle;
        /**
         * Stored as a double, so fractional amounts keep binary floating-point rounding. For
         * example, 0.1 + 0.2 reads back as 0.30000000000000004.
         */
        private double totalCoin;
        private String coinName;
        private int payStatus;
        private int status;

        public void setCoinId(int coinId) {
            this.coinId = coinId;
        }

        public void setAutoFlag(int autoFlag) {
            this.autoFlag = autoFlag;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setTransferStatus(int transferStatus) {
            this.transferStatus = transferStatus;
        }

        public void setExchangeStatus(int exchangeStatus) {
            this.exchangeStatus = exchangeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setCoinTitle(String coinTitle) {
            this.coinTitle = coinTitle;
        }

        public void setTotalCoin(double totalCoin) {
            this.totalCoin = totalCoin;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setCoinImage(String coinImage) {
            this.coinImage = coinImage;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCoinId() {
            return coinId;
        }

        public int getAutoFlag() {
            return autoFlag;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getTransferStatus() {
            return transferStatus;
        }

        public int getExchangeStatus() {
            return exchangeStatus;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public String getCoinTitle() {
            return coinTitle;
        }

        public double getTotalCoin() {
            return totalCoin;
        }

        public String getCoinName() {
            return coinName;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getCoinImage() {
            return coinImage;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * A non-static inner class like ManyCoinInfoEntity, so new instances also need an enclosing
     * WalletDetailRes.
     */
    public class ListEntity {

        private String busiCode;
        /**
         * A double with the same floating-point rounding as totalCoin, and 0.0 when unset.
         */
        private double coinNum;
        private String busiType;
        /**
         * Kept as a raw String. The class does no parsing or format check.
         */
        private String createDate;

        public void setBusiCode(String busiCode) {
            this.busiCode = busiCode;
        }

        public void setCoinNum(double coinNum) {
            this.coinNum = coinNum;
        }

        public void setBusiType(String busiType) {
            this.busiType = busiType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBusiCode() {
            return busiCode;
        }

        public double getCoinNum() {
            return coinNum;
        }

        public String getBusiType() {
            return busiType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }


}
