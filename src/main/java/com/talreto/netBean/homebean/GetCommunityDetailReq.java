/*
 * Circle detail request that signs the token and the circle id, sending the id under the key
 * comminityid.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述： 圈子详情
* */
public class GetCommunityDetailReq extends RqUrl {

    private String comminityid;
    public GetCommunityDetailReq(String token, String comminityid, String method) {
        super(method);
        setToken(token);
        // Set before generateNameValuePair so the id is signed.
        this.comminityid = comminityid;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
            params.put("comminityid", comminityid);

    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        // A null id signs as "null" but is put into params as null.
        generatePair("comminityid",""+comminityid);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
