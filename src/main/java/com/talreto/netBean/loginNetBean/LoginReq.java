/*
 * Builds a password login request from a mobile number and a password, adding the inviter id only
 * when it is non-empty. The constructor stores the fields, adds them as name-value pairs and calls
 * setSign last.
 */
package com.talreto.netBean.loginNetBean;

import android.text.TextUtils;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class LoginReq extends RqUrl {
    private String mobile;
    private String password;
    private final String invitationUserId;

    public LoginReq(String mobile, String password, String inviter,String method) {
        super(method);
        this.mobile = mobile;
        this.password = password;
        this.invitationUserId = inviter;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        // null and "" are both treated as empty, so in either case the inviter parameter is left
        // out.
        if (!TextUtils.isEmpty(invitationUserId)) {
            params.put("invitationUserId", invitationUserId);
        }
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("mobile", mobile);
        // Concatenating with "" turns a null password into the text "null".
        generatePair("password", "" + password);
        if (!TextUtils.isEmpty(invitationUserId)) {
            generatePair("invitationUserId", invitationUserId);
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
