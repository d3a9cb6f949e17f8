/*
 * Builds a request that sends a new password along with a token; the constructor sets the token,
 * adds the pair and then calls setSign.
 */
package com.talreto.netBean.loginNetBean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class PayPasswordReq extends RqUrl {

    private String newPassword;

    public PayPasswordReq( String token, String newPassword,String method) {
        super(method);
        this.setToken(token);
        this.newPassword = newPassword;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("newPassword", newPassword);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // Concatenating with "" turns a null password into the text "null".
        generatePair("newPassword", "" + newPassword);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
