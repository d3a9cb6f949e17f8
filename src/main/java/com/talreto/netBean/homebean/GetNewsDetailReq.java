/*
 * Builds a request carrying a token plus a mediaType and a newsId. The constructor stores both
 * fields, then calls generateNameValuePair and setSign in that order; generateHttpParams puts the
 * same two keys into params, so both overrides must list the same names.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetNewsDetailReq extends RqUrl {
    //  token: 用户token
    //    mediaType: 媒体类型 h5
    //    newsId: 资讯ID
    protected String mediaType;
    protected String newsId;

    public GetNewsDetailReq(String token,String mediaType,String newsId,String method) {
        super(method);
        this.setToken(token);
        this.mediaType = mediaType;
        this.newsId = newsId;

        // Called only after the fields are set, because the override reads them.
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("mediaType", mediaType);
        params.put("newsId", newsId);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("mediaType", mediaType);
        generatePair("newsId", newsId);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
