/*
 * Builds a request carrying a token, userId, convertCoin, bdMobile and bdAccount. The constructor
 * assigns all four fields before generating the name-value pairs and calling setSign, and
 * generateHttpParams puts the same four keys into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetUserWithdrawalsBDApplyReq extends RqUrl {


//    token: 用户token
//    userId:  用户ID
//    convertCoin: 兑换币种
//    bdMobile:绑定手机号码
//    bdAccount:绑定账号

    protected String userId;
    protected String convertCoin;
    protected String bdAccount;
    protected String bdMobile;

    /**
     * In the arguments bdMobile comes before bdAccount, while both overrides add bdAccount first.
     */
    public GetUserWithdrawalsBDApplyReq(String token,String userId,String convertCoin,String  bdMobile,String bdAccount,String method) {
        super(method);
        this.setToken(token);
        this.userId = userId;
        this.convertCoin = convertCoin;
        this.bdAccount = bdAccount;
        this.bdMobile = bdMobile;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("userId", userId);
        params.put("convertCoin", convertCoin);
        params.put("bdAccount", bdAccount);
        params.put("bdMobile", bdMobile);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        // The base-class pairs come first, then these four in a fixed order; keep this list and
        // the params keys in step when adding a field.
        generatePair("userId", userId);
        generatePair("convertCoin", convertCoin);
        generatePair("bdAccount", bdAccount);
        generatePair("bdMobile", bdMobile);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }


}
