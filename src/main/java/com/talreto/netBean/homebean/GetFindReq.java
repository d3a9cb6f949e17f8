/*
 * Paged find request that signs and sends the token and the current page number.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class GetFindReq extends RqUrl {

    private int currentPage;
    private String label;
    public GetFindReq(String token, int currentPage, String method) {
        super(method);
        setToken(token);
        // Assigned before generateNameValuePair because the pair list reads it.
        this.currentPage = currentPage;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
            params.put("currentPage", currentPage);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        // The page is signed as its decimal text and sent as an int: page 1 becomes "1".
        generatePair("currentPage",""+currentPage);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

}
