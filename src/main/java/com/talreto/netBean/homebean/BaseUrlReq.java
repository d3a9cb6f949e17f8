/*
 * Request carrying only the common method, hasToken and token keys, signed as soon as it is built.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述：针对所有url的公共请求实体
* */
public class BaseUrlReq extends RqUrl {

    public BaseUrlReq(String token, String method) {
        super(method);
        setToken(token);
        generateNameValuePair();
        setSign();
    }

    /**
     * Adds nothing beyond the base params.
     */
    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();

    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
