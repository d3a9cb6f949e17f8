/*
 * Builds a request carrying a token and a newsId. The constructor stores the id, builds the
 * name-value pairs after the base-class ones and then calls setSign; generateHttpParams puts the
 * same key into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class SetNewsConcernReq extends RqUrl {
//    token	string	用户TOKEN
//    newsId 要关注的新闻id
    protected String newsId;

    public SetNewsConcernReq(String token,String newsId,String method) {
        super(method);
        this.setToken(token);
        this.newsId = newsId;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("newsId", newsId);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        generatePair("newsId", newsId);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
