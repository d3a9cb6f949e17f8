/*
 * Builds a request that holds one upfile string. The constructor stores it, adds it as a
 * name/value pair and then calls setSign, and generateHttpParams puts the same value into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class UploadHeadUrlReq extends RqUrl {

    protected String upfile;

    public UploadHeadUrlReq(String token, String upfile, String method) {
        super(method);
        setToken(token);
        this.upfile = upfile;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("upfile", upfile);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        // The field is added as given, so a null upfile reaches generatePair as null.
        generatePair("upfile", upfile);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
