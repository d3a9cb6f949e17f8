/*
 * Builds a request that holds a list of upfile strings and sends it as one value. The constructor
 * stores the list, generates the pair and calls setSign. generateHttpParams uses the same
 * conversion for params.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

import java.util.ArrayList;

public class UploadImagesReq extends RqUrl {

    protected ArrayList<String> upfile;

    public UploadImagesReq(String token, ArrayList<String> upfile, String method) {
        super(method);
        setToken(token);
        // The caller's list is stored, not copied, so changes made to it before generateHttpParams
        // runs show up in params but not in the pair already built.
        this.upfile = upfile;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        // The whole list becomes the single string that JsonUtils.toJson returns, not one entry
        // per item, matching the pair value.
        params.put("upfile", JsonUtils.toJson(upfile));
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("upfile", JsonUtils.toJson(upfile));
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

}
