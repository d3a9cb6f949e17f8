/*
 * Builds a request that holds convertCoin, payTimestamps, payCertificate and a fixed mediaType.
 * The constructor assigns the three passed values, generates the name/value pairs, then calls
 * setSign. generateHttpParams puts the same four keys into params, so both forms carry matching
 * names.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class TransAirdropToCirculationReq extends RqUrl {

    private String convertCoin, payTimestamps, payCertificate;
    /**
     * A field initializer runs right after super(method) returns, so "app" is already set when the
     * constructor reaches generateNameValuePair.
     */
    private String mediaType = "app";

    /**
     * payTimestamps comes before payCertificate in the parameter list, and both are Strings, so
     * callers must keep that order.
     */
    public TransAirdropToCirculationReq(String token, String convertCoin, String payTimestamps, String payCertificate, String method) {
        super(method);
        setToken(token);
        this.convertCoin = convertCoin;
        this.payCertificate = payCertificate;
        this.payTimestamps = payTimestamps;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("convertCoin", convertCoin);
        params.put("payTimestamps", payTimestamps);
        params.put("payCertificate", payCertificate);
        params.put("mediaType",mediaType);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // Concatenating with "" turns a null convertCoin into the text "null" here, while params
        // gets the raw field, which may be null.
        generatePair("convertCoin", "" + convertCoin);
        generatePair("payTimestamps", payTimestamps);
        generatePair("payCertificate", payCertificate);
        generatePair("mediaType",mediaType);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
