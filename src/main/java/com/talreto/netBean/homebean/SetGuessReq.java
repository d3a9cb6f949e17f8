/*
 * Builds a request placing a bet on a guess, carrying a token, guessId, resultId, betsNum, and the
 * pay certificate and timestamps. The constructor assigns all five values, builds the name-value
 * pairs from them and then calls setSign; generateHttpParams sends the same five keys.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class SetGuessReq extends RqUrl {

    //    token: 用户token
    //    guessId: 竞猜ID
    //    resultId: 结果ID
    //    betsNum: 赌注LME数量
    protected String guessId;
    protected String resultId;
    /**
     * betsNum is passed as a string, so any numeric check must happen before construction.
     */
    protected String betsNum;
    private String payCertificate;
    private String payTimestamps;
    /**
     * All six string arguments share one type, so their order must be kept: guessId, resultId,
     * betsNum, then the certificate and the timestamps.
     */
    public SetGuessReq(String token, String guessId, String resultId,String betsNum, String payCertificate,String payTimestamps, String method) {
        super(method);
        this.setToken(token);
        this.guessId = guessId;
        this.resultId = resultId;
        this.betsNum = betsNum;
        this.payCertificate = payCertificate;
        this.payTimestamps = payTimestamps;
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("guessId", guessId);
        params.put("resultId", resultId);
        params.put("betsNum", betsNum);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("guessId", guessId);
        generatePair("resultId", resultId);
        generatePair("betsNum", betsNum);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
