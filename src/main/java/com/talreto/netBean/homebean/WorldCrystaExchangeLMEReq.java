/*
 * Builds a request that holds one crystal value. The constructor stores it, adds it as a
 * name/value pair and calls setSign last, and generateHttpParams puts the same value into params
 * under the same key.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class WorldCrystaExchangeLMEReq extends RqUrl {

    protected String crystal;

    public WorldCrystaExchangeLMEReq(String token, String crystal, String method) {
        super(method);
        setToken(token);
        this.crystal = crystal;
        generateNameValuePair();
        // Signing comes after generateNameValuePair, so the crystal pair is already in place when
        // setSign runs.
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("crystal", crystal);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("crystal", crystal);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
