/*
 * Holds a pay certificate and its timestamps as two strings; the withdrawal, guess and reward
 * requests take the same two values as arguments.
 */
package com.talreto.netBean.homebean;

public class PayTokenBean {

    private String payCertificate;
    private String payTimestamps;

    public String getPayCertificate() {
        return payCertificate;
    }

    public void setPayCertificate(String payCertificate) {
        this.payCertificate = payCertificate;
    }

    public String getPayTimestamps() {
        return payTimestamps;
    }

    public void setPayTimestamps(String payTimestamps) {
        this.payTimestamps = payTimestamps;
    }
}
