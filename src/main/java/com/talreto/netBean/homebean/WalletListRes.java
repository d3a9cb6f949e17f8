/*
 * Holds one list of WalletSimple records, each a flat set of values with a plain getter and
 * setter. WalletSimple is a non-static inner class, so each instance belongs to an enclosing
 * WalletListRes. Unset numbers read as 0 or 0.0 and unset strings as null.
 */
package com.talreto.netBean.homebean;

import java.util.List;

public class WalletListRes {

    /**
     * Stored by reference with no copy or null check, so getList returns the exact list that was
     * set, or null.
     */
    private List<WalletSimple> list;

    public void setList(List<WalletSimple> list) {
        this.list = list;
    }

    public List<WalletSimple> getList() {
        return list;
    }

    /**
     * A non-static inner class, so code that builds one directly needs an existing WalletListRes,
     * written outer.new WalletSimple().
     */
    public class WalletSimple {
        private String updateDate;
        /**
         * The int status and flag fields all default to 0, so an unset field and an explicit 0
         * look the same to readers.
         */
        private int status;
        /**
         * The name is spelled inWalletAddres, and the getter and setter follow that spelling, so
         * any key-based mapping must use it exactly.
         */
        private String inWalletAddres;
        private int coinId;
        private String coinName;
        private String coinTitle;
        private int payStatus;
        private int rechargeStatus;
        private int transferStatus;
        private int exchangeStatus;
        private int autoFlag;
        /**
         * A double, so fractional amounts carry binary rounding, and the value is 0.0 when never
         * set.
         */
        private double totalCoin;
        /**
         * An int, unlike totalCoin, so a fractional value cannot be held here.
         */
        private int rmbValue;
        private String coinImage;


        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInWalletAddres() {
            return inWalletAddres;
        }

        public void setInWalletAddres(String inWalletAddres) {
            this.inWalletAddres = inWalletAddres;
        }

        public int getCoinId() {
            return coinId;
        }

        public void setCoinId(int coinId) {
            this.coinId = coinId;
        }

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public String getCoinTitle() {
            return coinTitle;
        }

        public void setCoinTitle(String coinTitle) {
            this.coinTitle = coinTitle;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public int getTransferStatus() {
            return transferStatus;
        }

        public void setTransferStatus(int transferStatus) {
            this.transferStatus = transferStatus;
        }

        public int getExchangeStatus() {
            return exchangeStatus;
        }

        public void setExchangeStatus(int exchangeStatus) {
            this.exchangeStatus = exchangeStatus;
        }

        public int getAutoFlag() {
            return autoFlag;
        }

        public void setAutoFlag(int autoFlag) {
            this.autoFlag = autoFlag;
        }

        public double getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(double totalCoin) {
            this.totalCoin = totalCoin;
        }

        public int getRmbValue() {
            return rmbValue;
        }

        public void setRmbValue(int rmbValue) {
            this.rmbValue = rmbValue;
        }

        public String getCoinImage() {
            return coinImage;
        }

        public void setCoinImage(String coinImage) {
            this.coinImage = coinImage;
        }
    }
}
