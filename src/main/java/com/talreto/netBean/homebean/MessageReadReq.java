/*
 * Builds a request carrying a token and an int messageId. The constructor stores the id, generates
 * the name-value pairs and then calls setSign; generateHttpParams puts the same key into params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class MessageReadReq  extends RqUrl{

    //  token: 用户token
    //  messageId: 消息ID
    private  int messageId;

    public MessageReadReq(String token,int messageId,String method) {
        super(method);
        this.setToken(token);
        this.messageId = messageId;
        generateNameValuePair();
        setSign();

    }
    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("messageId", messageId);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        // The id is turned into text for the pair, so 42 becomes "42".
        generatePair("messageId", messageId+"");
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
