/*
 * Builds a request carrying a token, a mobile number, a verification code and a new password. The
 * constructor assigns all three values before generating the name-value pairs and calling setSign,
 * and generateHttpParams sends the same three keys.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class ResetPasswordReq extends RqUrl {
//    token: 认证令牌
//    mobile: 手机号码
//    newPassword: 新密码
//    verifycode: 验证码
    protected String mobile;
    protected String verifycode;
    protected String newPassword;

    /**
     * The argument order is token, mobile, verifycode, newPassword, method; swapping two of the
     * middle strings compiles but sends the wrong values.
     */
    public ResetPasswordReq(String token, String mobile, String verifycode,String newPassword,String method) {
        super(method);
        this.setToken(token);
        this.mobile = mobile;
        this.verifycode = verifycode;
        this.newPassword = newPassword;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("mobile", mobile);
        params.put("verifycode", verifycode);
        params.put("newPassword", newPassword);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("mobile", mobile);
        generatePair("verifycode", verifycode);
        generatePair("newPassword", newPassword);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
