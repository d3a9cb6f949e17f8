/*
 * Builds a request that holds headImage, sex and nickName. The constructor fills all three fields,
 * adds them as name/value pairs, then calls setSign. generateHttpParams is not called here and
 * writes the same three keys into params when it runs.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/**
 * Request that sends a user's head image, sex and nick name. The token and method are handed to
 * RqUrl.
 */
public class SetUserPublicInfoReq extends RqUrl {

    protected String headImage;
    protected String sex, nickName;

    /**
     * sex and nickName are both Strings in adjacent positions, so swapping them at a call site
     * still compiles and sends each under the other's key.
     */
    public SetUserPublicInfoReq(String token, String headImage, String sex, String nickName, String method) {
        super(method);
        setToken(token);
        this.headImage = headImage;
        this.sex = sex;
        this.nickName = nickName;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        // The RqUrl entries go in first and the three profile values follow under the same key
        // names used for the pairs, so both forms match.
        super.generateHttpParams();
        params.put("headImage", headImage);
        params.put("sex", sex);
        params.put("nickName", nickName);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("headImage", headImage);
        generatePair("sex", sex);
        generatePair("nickName", nickName);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
