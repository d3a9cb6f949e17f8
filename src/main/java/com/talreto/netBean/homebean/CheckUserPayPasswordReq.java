/*
 * Request that sends a payment password for checking, signed with the caller's token.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述： 密码验证(验证交易密码是否正确)
* */
public class CheckUserPayPasswordReq extends RqUrl{
    protected String payPassword;
    public CheckUserPayPasswordReq(String token,String payPassword, String method) {
        super(method);
        setToken(token);
        // Assigned before generateNameValuePair so the password is part of the signed pairs.
        this.payPassword = payPassword;
        generateNameValuePair();
        setSign();
    }


    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
        // Put after the common keys and the sign, which super has already added.
        params.put("payPassword", payPassword);

    }

    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        generatePair("payPassword",payPassword);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
