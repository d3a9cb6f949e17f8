/*
 * Request for one page of a circle's posts, carrying the page number and the circle id, signed at
 * construction.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述： 圈子帖子
* */
public class GetCommunityNewsReq extends RqUrl {

    private int currentPage;
    private String communityid;
    public GetCommunityNewsReq(String token, int currentPage, String communityid, String method) {
        super(method);
        setToken(token);
        this.currentPage = currentPage;
        this.communityid = communityid;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
            // The page goes into params as an int, while the signed pair holds its decimal text,
            // so page 2 is signed as "2".
            params.put("currentPage", currentPage);
            params.put("communityid", communityid);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        generatePair("currentPage",""+currentPage);
        // A null id signs as "null".
        generatePair("communityid",""+communityid);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
