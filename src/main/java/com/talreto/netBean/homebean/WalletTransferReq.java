/*
 * Builds a request that holds transferMobile, currency, tradeAmount, tradeMemo, payCertificate and
 * payTimestamps, plus a requestNo made inside the constructor. The constructor assigns all fields,
 * adds seven name/value pairs, then calls setSign. generateHttpParams writes the same keys into
 * params in the same order.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class WalletTransferReq extends RqUrl {

    private String requestNo, transferMobile, currency, tradeAmount, tradeMemo, payCertificate, payTimestamps;

    /**
     * All parameters before method are Strings in a fixed order. Putting payTimestamps before
     * payCertificate, for example, still compiles but sends each under the other's key.
     */
    public WalletTransferReq(String token, String transferMobile, String currency, String tradeAmount, String tradeMemo, String payCertificate, String payTimestamps, String method) {
        super(method);
        setToken(token);
        // The int cast truncates Math.random() * 10, which lies in [0, 10), so the digit is always
        // between 0 and 9.
        int randomDigit = (int) (Math.random() * 10);
        // The decimal milliseconds are followed by the digit. For example, 42000 with digit 9
        // gives "420009". The value is fixed for the life of the object.
        requestNo = "" + System.currentTimeMillis() + randomDigit;
        this.transferMobile = transferMobile;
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
        params.put("transferMobile", transferMobile);
        params.put("currency", currency);
        params.put("tradeAmount", tradeAmount);
        params.put("tradeMemo", tradeMemo);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);

    }

    @Override
    protected void generateNameValuePair() {
        // Runs only after requestNo and the other fields are set, so the pairs match the values
        // params receives later.
        super.generateNameValuePair();
        generatePair("requestNo", requestNo);
        generatePair("transferMobile", transferMobile);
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
