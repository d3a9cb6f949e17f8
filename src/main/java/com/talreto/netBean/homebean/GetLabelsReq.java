/*
 * Label list request that sends only the common method, hasToken and token keys, signed at
 * construction.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述：
*     获取标签列表
* */
public class GetLabelsReq extends RqUrl {

    public GetLabelsReq(String token, String method) {
        super(method);
        setToken(token);
        generateNameValuePair();
        setSign();
    }

    /**
     * Both overrides only call super, so this request signs and sends exactly what the base class
     * does.
     */
    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
