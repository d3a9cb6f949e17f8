/*
 * Home page data request carrying the page number, a fixed media type "h5" and a label, all signed
 * at construction.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述：
*     获取首页数据
* */
public class GetHomeReq extends RqUrl {

    private int currentPage;
    /** h5  或者 其他 不传 **/
    protected String mediaType = "h5";
    private String label;
    public GetHomeReq(String token, int currentPage, String label, String method) {
        super(method);
        setToken(token);
        this.currentPage = currentPage;
        this.label = label;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
            params.put("currentPage", currentPage);
            params.put("mediaType", mediaType);
            // The label is put even when null, while its pair below carries the text "null" in
            // that case.
            params.put("label", label);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        generatePair("currentPage",""+currentPage);
        generatePair("mediaType",""+mediaType);
        generatePair("label",""+label);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
