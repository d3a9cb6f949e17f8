/*
 * Builds a registration request from a mobile number, a verification code and an optional
 * invitation code. The constructor stores them, builds the name-value pairs and calls setSign
 * last.
 */
package com.talreto.netBean.loginNetBean;

import android.text.TextUtils;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class RegisterReq extends RqUrl {
    private String mobile;
    private String verifycode;
    private int realName;
    private String invitationCode;

    public RegisterReq(String mobile, String verifycode, String inviter, String inviterCode,String method) {
        super(method);
        this.mobile = mobile;
        this.verifycode = verifycode;
        this.invitationCode = inviterCode;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("mobile", mobile);
        params.put("verifycode", verifycode);
        // TextUtils.isEmpty is true for both null and "", so an absent code leaves the
        // invitationCode parameter out.
        if (!TextUtils.isEmpty(invitationCode)) {
            params.put("invitationCode", invitationCode);
        }
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // Concatenating with "" here turns a null mobile or verifycode into the text "null".
        generatePair("mobile", "" + mobile);
        generatePair("verifycode", "" + verifycode);
        if (!TextUtils.isEmpty(invitationCode)) {
            // The value is already known to be non-empty here, so the concatenation leaves it
            // unchanged.
            generatePair("invitationCode", "" + invitationCode);
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
