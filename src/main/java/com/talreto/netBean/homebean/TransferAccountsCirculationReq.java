/*
 * Builds a request that holds convertCoin, transferType, mobile, payCertificate and payTimestamps.
 * The constructor assigns all five fields before generating name/value pairs and calls setSign
 * after them. generateHttpParams writes the same five keys into params in the same order.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class TransferAccountsCirculationReq extends RqUrl {

    private String convertCoin, transferType, mobile, payCertificate, payTimestamps;

    /**
     * Every argument is a String, so the order convertCoin, transferType, mobile, payCertificate,
     * payTimestamps matters. Swapping any two still compiles and sends each value under the
     * other's key.
     */
    public TransferAccountsCirculationReq(String token, String convertCoin, String transferType, String mobile, String payCertificate, String payTimestamps, String method) {
        super(method);
        setToken(token);
        this.convertCoin = convertCoin;
        this.transferType = transferType;
        this.mobile = mobile;
        this.payCertificate = payCertificate;
        this.payTimestamps = payTimestamps;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("convertCoin", convertCoin);
        params.put("transferType", transferType);
        params.put("mobile", mobile);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // Each value is passed as it is, with no "" concatenation, so a null field reaches
        // generatePair as null.
        generatePair("convertCoin", convertCoin);
        generatePair("transferType", transferType);
        generatePair("mobile", mobile);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
