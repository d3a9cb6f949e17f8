/*
 * Builds a request carrying a token, a mobile number and feedback content. The constructor stores
 * both values, builds the name-value pairs and then calls setSign; generateHttpParams puts the
 * same two keys into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class SetFeedbackReq extends RqUrl {
    //    token: 用户token
//    mobile: 用户手机号
    //    content: 反馈内容

    protected String mobile;
    protected String content;

    public SetFeedbackReq(String token, String mobile, String content, String method) {
        super(method);
        this.setToken(token);
        this.mobile = mobile;
        this.content = content;

        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("mobile", mobile);
        params.put("content", content);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        // The keys here must match those put into params above.
        generatePair("mobile", mobile);
        generatePair("content", content);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
