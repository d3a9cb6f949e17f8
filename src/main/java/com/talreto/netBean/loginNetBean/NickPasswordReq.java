/*
 * Builds a request that sends a nickname and a new password together with a token. The token is
 * set before the pairs are built, and setSign runs last.
 */
package com.talreto.netBean.loginNetBean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class NickPasswordReq extends RqUrl {
    private String nickName;
    private String newPassword;

    public NickPasswordReq( String token,String nickName, String newPassword,String method) {
        super(method);
        // The token is set first, so it is already in place when the pairs are generated and
        // signed.
        this.setToken(token);
        this.nickName = nickName;
        this.newPassword = newPassword;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("nickName", nickName);
        params.put("newPassword", newPassword);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("nickName", nickName);
        // Concatenating with "" turns a null newPassword into the text "null".
        generatePair("newPassword", "" + newPassword);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
