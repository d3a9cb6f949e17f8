/*
 * Builds a request that holds convertCoin and walletAddr. The constructor assigns both fields,
 * adds them as name/value pairs and calls setSign last. generateHttpParams copies the same two
 * fields into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class TransCirculationIntoReq extends RqUrl {

    private String convertCoin;
    protected String walletAddr;

    public TransCirculationIntoReq(String token, String convertCoin, String walletAddr, String method) {
        super(method);
        setToken(token);
        this.convertCoin = convertCoin;
        this.walletAddr = walletAddr;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("convertCoin", convertCoin);
        params.put("walletAddr", walletAddr);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // Both values are concatenated with "", so a null field becomes the four-letter string
        // "null" in the pairs, while params receives the raw field.
        generatePair("convertCoin", "" + convertCoin);
        generatePair("walletAddr", "" + walletAddr);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
