/*
 * Builds a request carrying a token, userId, convertCoin, walletAddr, and a pay certificate with
 * its timestamps. The constructor stores all five values, builds the name-value pairs from them
 * and then calls setSign; generateHttpParams sends the same five keys.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetUserWithdrawalsReq extends RqUrl {
//    token: 用户token
//    userId:  用户ID
//    convertCoin: 兑换币种
//    walletAddr:钱包地址
    protected String userId;
    protected String convertCoin;
    protected String walletAddr;
    /**
     * Unlike the protected fields above, these two are private, so a subclass cannot read them
     * directly.
     */
    private String payCertificate;
    private String payTimestamps;
    /**
     * The last argument goes to the base class, as method does in the other requests.
     * payCertificate and payTimestamps share their names with the fields of PayTokenBean.
     */
    public GetUserWithdrawalsReq(String token, String userId, String convertCoin, String walletAddr,String payCertificate,String payTimestamps, String methodName) {
        super(methodName);
        this.setToken(token);
        this.userId = userId;
        this.convertCoin = convertCoin;
        this.walletAddr = walletAddr;
        this.payCertificate = payCertificate;
        this.payTimestamps = payTimestamps;
        // Every field must be set before this call, since the override reads all five; setSign is
        // called only once the pairs are built.
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("userId", userId);
        params.put("convertCoin", convertCoin);
        params.put("walletAddr", walletAddr);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("userId", userId);
        generatePair("convertCoin", convertCoin);
        generatePair("walletAddr", walletAddr);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

}
