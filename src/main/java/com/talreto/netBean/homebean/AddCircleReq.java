/*
 * Request to create a circle. The constructor stores the token, name, image URL and detail, builds
 * the signed pairs and then signs, which also fills the params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述： 添加圈子
* */
public class AddCircleReq extends RqUrl {

    private String name;
    private String imageUrl; //圈子头像
    private String detail;  //圈子描述
    public AddCircleReq(String token, String name, String imageUrl,
                        String detail, String method) {
        super(method);
        setToken(token);
        this.name = name;
        this.imageUrl = imageUrl;
        this.detail = detail;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        // Super must run first, since it creates params and adds the common keys and the sign.
        super.generateHttpParams();
            params.put("name", name);
            params.put("imageUrl", imageUrl);
            params.put("detail", detail);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        // Prefixing "" turns a null field into the text "null" in the signed pair.
        generatePair("name",""+name);
        generatePair("imageUrl",""+imageUrl);
        generatePair("detail",""+detail);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
