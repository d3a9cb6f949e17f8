/*
 * Builds a request that holds walletAddr, currency, convertCoin, tradeMemo, payCertificate and
 * payTimestamps, plus a requestNo made inside the constructor. The constructor assigns all fields,
 * generates the seven name/value pairs, then calls setSign. generateHttpParams writes the same
 * seven keys into params in the same order.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class WalletTransfer2Req extends RqUrl {


    /**
     * requestNo : 支付请求号
     * walletAddr : 钱包地址
     * currency : 币种
     * convertCoin : 交易数量
     * tradeMemo : 备注
     * payCertificate : 支付凭证
     * payTimestamps : 付款年月日
     */
    private String requestNo, walletAddr, currency, convertCoin, tradeMemo, payCertificate, payTimestamps;

    /**
     * Seven String parameters come before method, so their order must match the signature exactly.
     * Swapping payCertificate and payTimestamps, for example, still compiles and sends each value
     * under the other's key.
     */
    public WalletTransfer2Req(String token, String walletAddr, String currency, String convertCoin, String tradeMemo, String payCertificate, String payTimestamps, String method) {
        super(method);
        setToken(token);
        // Math.random() * 10 lies in [0, 10), and the int cast truncates it, so the digit is
        // always one of 0 through 9.
        int randomDigit = (int) (Math.random() * 10);
        // The millisecond clock is followed by one digit. For example, millis 987654321 with digit
        // 3 gives "9876543213". The value is fixed for the life of the object.
        requestNo = "" + System.currentTimeMillis() + randomDigit;
        this.walletAddr = walletAddr;
        this.currency = currency;
        this.convertCoin = convertCoin;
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
        params.put("walletAddr", walletAddr);
        params.put("currency", currency);
        params.put("convertCoin", convertCoin);
        params.put("tradeMemo", tradeMemo);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);
    }

    @Override
    protected void generateNameValuePair() {
        // requestNo is already set by the constructor before this runs, so the pair carries the
        // same number that params gets later.
        super.generateNameValuePair();
        generatePair("requestNo", requestNo);
        generatePair("walletAddr", walletAddr);
        generatePair("currency", currency);
        generatePair("convertCoin", convertCoin);
        generatePair("tradeMemo", tradeMemo);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
