/*
 * Builds a paged request with a token, a mediaType, a currentPage and an optional label. The
 * constructor assigns the fields, generates the name-value pairs and then calls setSign;
 * generateHttpParams mirrors the same keys into params.
 */
package com.talreto.netBean.homebean;

import android.text.TextUtils;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetNewsReq extends RqUrl {
//    token: 用户token
//    mediaType: 媒体类型 h5
//    currentPage: 当前页
//    label: 标签（为空时不发送）

    protected String mediaType;
    protected int currentPage;
    protected String label;

    public GetNewsReq(String token,String mediaType,String label, int currentPage, String method) {
        super(method);
        this.setToken(token);
        this.mediaType = mediaType;
        this.currentPage = currentPage;
        this.label=label;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("mediaType", mediaType);
        params.put("currentPage", currentPage);
        // A null or empty label leaves the key out of params entirely, and the same test in
        // generateNameValuePair keeps the pairs matching.
        if (!TextUtils.isEmpty(label)){
            params.put("label", label);
        }
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("mediaType", mediaType);
        // The page number is turned into text for the pair, so 3 becomes "3", while params gets
        // the int itself.
        generatePair("currentPage", currentPage + "");
        if (!TextUtils.isEmpty(label)){
            generatePair("label", label);
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
