/*
 * Builds a request carrying a token, a newsId and comment content. The constructor stores both
 * values, builds the name-value pairs and then calls setSign; generateHttpParams puts the same two
 * keys into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class SetNewsMsgReq extends RqUrl {

    //    token	string	用户TOKEN
    //    newsId 新闻id
    //      content  内容



    protected String newsId;
    protected String content;

    public SetNewsMsgReq(String token, String newsId, String content,String method) {
        super(method);
        this.setToken(token);
        this.newsId = newsId;
        this.content = content;
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("newsId", newsId);
        params.put("content", content);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        // The keys and their order here must stay the same as in generateHttpParams, or the two
        // outputs would differ.
        generatePair("newsId", newsId);
        generatePair("content", content);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }



}
