/*
 * Builds a reward request carrying a token, rewardLme, newsId, and the pay certificate and
 * timestamps. The constructor assigns all four values, builds the name-value pairs from them and
 * then calls setSign; generateHttpParams sends the same four keys.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class SetNewsRewardReq extends RqUrl {

    //    token: 用户token
    //    rewardLme: 赏金LME数量
    //    newsId: 资讯ID
    protected String rewardLme;
    protected String newsId;
    /**
     * Unlike the other requests here that carry pay values, these two fields are protected, so a
     * subclass can read them.
     */
    protected String payCertificate;
    protected String payTimestamps;

    /**
     * rewardLme comes before newsId in the arguments, and both are strings, so swapping them
     * compiles without error.
     */
    public SetNewsRewardReq(String token, String rewardLme, String newsId,String payCertificate,String payTimestamps,String method) {
        super(method);
        this.setToken(token);
        this.rewardLme = rewardLme;
        this.newsId = newsId;
        this.payCertificate=payCertificate;
        this.payTimestamps=payTimestamps;
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("rewardLme", rewardLme);
        params.put("newsId", newsId);
        params.put("payCertificate", payCertificate);
        params.put("payTimestamps", payTimestamps);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("rewardLme", rewardLme);
        generatePair("newsId", newsId);
        generatePair("payCertificate", payCertificate);
        generatePair("payTimestamps", payTimestamps);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
