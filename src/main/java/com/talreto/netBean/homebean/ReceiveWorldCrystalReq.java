/*
 * Builds a request carrying a token and an int item id. The constructor stores the id, generates
 * the name-value pairs and then calls setSign; generateHttpParams puts the id into params as an
 * int.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class ReceiveWorldCrystalReq extends RqUrl {

//    token: 用户token
//    id: 领取项ID

    private int id;

    public ReceiveWorldCrystalReq(String token,int id,String method) {
        super(method);
        this.setToken(token);
        this.id = id;
        generateNameValuePair();
        setSign();

    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();

        params.put("id", id);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();

        // Here the id becomes text, so 7 becomes "7".
        generatePair("id", id+"");
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
