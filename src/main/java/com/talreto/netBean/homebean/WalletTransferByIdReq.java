/*
 * Builds a request that holds transferUserId, currency, tradeAmount, tradeMemo, payCertificate and
 * payTimestamps, plus a requestNo made inside the constructor. The constructor assigns all fields,
 * adds seven name/value pairs, then calls setSign. generateHttpParams writes the same keys into
 * params in the same order.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class WalletTransferByIdReq extends RqUrl {

    private String requestNo, transferUserId, currency, tradeAmount, tradeMemo, payCertificate, payTimestamps;

    /**
     * Every parameter is a String, so callers must keep the declared order. Swapping tradeAmount
     * and tradeMemo, for example, would compile and send the values under the wrong keys.
     */
    public WalletTransferByIdReq(String token, String transferUserId, String currency, String tradeAmount, String tradeMemo, String payCertificate, String payTimestamps, String method) {
        super(method);
        setToken(token);
        // Truncating Math.random() * 10 gives a single digit from 0 to 9 to append to the clock
        // value.
        int randomDigit = (int) (Math.random() * 10);
        // The result is the decimal milliseconds followed by that digit. For example, 555 with
        // digit 4 gives "5554". It is computed once per instance.
        requestNo = "" + System.currentTimeMillis() + randomDigit;
        this.transferUserId = transferUserId;
        this.currency = currency;
        this.tradeAmount = tradeAmount;
        this.tradeMemo = tradeMemo;
        this.payCertificate = payCertificate;
        this.payTimestamps = payTimestamps;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("requestNo", requestNo);
        params.put("transferUserId", transferUserId);
        params.put("currency", currency);
        params.put("tradeAmount", tradeAmount);
        params.put("tradeMemo", tradeMemo);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);

    }

    @Override
    protected void generateNameValuePair() {
        // Runs after every field is assigned, so no pair is built from a null placeholder unless
        // the caller passed null.
        super.generateNameValuePair();
        generatePair("requestNo", requestNo);
        generatePair("transferUserId", transferUserId);
        generatePair("currency", currency);
        generatePair("tradeAmount", tradeAmount);
        generatePair("tradeMemo", tradeMemo);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
