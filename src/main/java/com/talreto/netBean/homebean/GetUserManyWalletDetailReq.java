/*
 * Builds a request carrying a token and a coinId. The constructor stores coinId, adds it as a
 * name-value pair after the base-class pairs and then calls setSign; generateHttpParams puts the
 * same key into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetUserManyWalletDetailReq extends RqUrl {
//    token: 用户令牌
//    coinId: 币种ID

    private String coinId;

    public GetUserManyWalletDetailReq(String token,String coinId,String method) {
        super(method);
        this.setToken(token);
        this.coinId = coinId;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("coinId", coinId);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("coinId", coinId);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
