/*
 * Builds a login request that carries a mobile number and a verification code, plus an inviter id
 * only when that id is non-empty. The constructor stores the fields, adds them as name-value pairs
 * and then calls setSign.
 */
package com.talreto.netBean.loginNetBean;

import android.text.TextUtils;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class LoginByCodeReq extends RqUrl {
    private String mobile;
    private String verifycode;
    private final String invitationUserId;

    public LoginByCodeReq(String mobile, String verifycode, String inviter,String method) {
        super(method);
        this.mobile = mobile;
        this.verifycode = verifycode;
        this.invitationUserId = inviter;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("mobile", mobile);
        params.put("verifycode", verifycode);
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank inviter leaves the
        // parameter out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(invitationUserId)) {
            params.put("invitationUserId", invitationUserId);
        }
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("mobile", mobile);
        // Concatenating with "" turns a null verifycode into the text "null" rather than passing
        // null on.
        generatePair("verifycode", "" + verifycode);
        if (!TextUtils.isEmpty(invitationUserId)) {
            generatePair("invitationUserId", invitationUserId);
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
