/*
 * Holds exchange data as plain fields: a double crystal balance, a double sum for today, and a
 * flag, ratio and quota all kept as strings. Getters and setters only read or replace one field
 * each, with no checks.
 */
package com.talreto.netBean.homebean;

public class JJDHBean {

    private double userWorldCrystal;
    /**
     * The flag, ratio and quota are kept as text, so a ratio must be parsed before use in a
     * calculation, for example "10" to 10.
     */
    private String exchangeLmeQuotaFlag;
    private String exchangeLmeRatio;
    private String exchangeLmeQuota;
    private double todayExchangeLmeSum;

    public double getUserWorldCrystal() {
        return userWorldCrystal;
    }

    public void setUserWorldCrystal(double userWorldCrystal) {
        this.userWorldCrystal = userWorldCrystal;
    }

    public String getExchangeLmeQuotaFlag() {
        return exchangeLmeQuotaFlag;
    }

    public void setExchangeLmeQuotaFlag(String exchangeLmeQuotaFlag) {
        this.exchangeLmeQuotaFlag = exchangeLmeQuotaFlag;
    }

    public String getExchangeLmeRatio() {
        return exchangeLmeRatio;
    }

    public void setExchangeLmeRatio(String exchangeLmeRatio) {
        this.exchangeLmeRatio = exchangeLmeRatio;
    }

    public String getExchangeLmeQuota() {
        return exchangeLmeQuota;
    }

    public void setExchangeLmeQuota(String exchangeLmeQuota) {
        this.exchangeLmeQuota = exchangeLmeQuota;
    }

    public double getTodayExchangeLmeSum() {
        return todayExchangeLmeSum;
    }

    public void setTodayExchangeLmeSum(double todayExchangeLmeSum) {
        this.todayExchangeLmeSum = todayExchangeLmeSum;
    }
}
