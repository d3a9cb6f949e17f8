/*
 * Builds a request that holds productName, currency and payAmount, plus a requestNo made inside
 * the constructor. The constructor makes requestNo, assigns the fields, adds all four as
 * name/value pairs, then calls setSign. generateHttpParams puts the same four keys into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class WalletInstantPayReq extends RqUrl {

    private String requestNo, productName, currency, payAmount;

    public WalletInstantPayReq(String token, String productName, String currency, String payAmount, String method) {
        super(method);
        setToken(token);
        // Math.random returns a value in [0, 1), so multiplying by 10 and casting truncates it to
        // one digit from 0 to 9.
        int randomDigit = (int) (Math.random() * 10);
        // The digit is appended to the decimal millisecond clock. For example, millis 123456789
        // with digit 7 gives "1234567897".
        requestNo = "" + System.currentTimeMillis() + randomDigit;
        this.productName = productName;
        this.currency = currency;
        this.payAmount = payAmount;
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("requestNo", requestNo);
        params.put("productName", productName);
        params.put("currency", currency);
        params.put("payAmount", payAmount);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("requestNo", requestNo);
        generatePair("productName", productName);
        generatePair("currency", currency);
        generatePair("payAmount", payAmount);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
