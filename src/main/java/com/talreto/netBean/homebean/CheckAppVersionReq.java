/*
 * App version check request that sends the fixed device type "1" and the caller's version number,
 * signed at construction.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class CheckAppVersionReq extends RqUrl {
    /** 设备类型(1=Android) */
    protected String deviceType="1";
    /** 版本号 */
    protected String versionNum;
    /**
     * No token is set, so hasToken stays "0" and no token key is signed or sent.
     */
    public CheckAppVersionReq(String versionNum, String method) {
        super(method);
        this.versionNum = versionNum;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
        params.put("deviceType", deviceType);
        params.put("versionNum", versionNum);

    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        generatePair("deviceType",deviceType);
        // A null version signs as the text "null".
        generatePair("versionNum",""+versionNum);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
