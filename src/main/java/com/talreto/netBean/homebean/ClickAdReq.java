/*
 * Builds a request that carries addressid along with the token and method handed to RqUrl. The
 * constructor stores the value, adds it as a name/value pair and then calls setSign, while
 * generateHttpParams puts the same value into params when it runs.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class ClickAdReq extends RqUrl {

    private String addressid;
    public ClickAdReq(String token, String addressid, String method) {
        super(method);
        setToken(token);
        this.addressid = addressid;
        // Runs after addressid is assigned, so the pair holds the passed value and not null, and
        // before setSign so that signing is the last step.
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("addressid", addressid);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("addressid", addressid);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
