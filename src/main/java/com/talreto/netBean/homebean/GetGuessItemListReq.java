/*
 * Guess item list request with an optional status filter, signed at construction.
 */
package com.talreto.netBean.homebean;

import android.text.TextUtils;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

/*
* 描述：获取竞猜项目列表
* */
public class GetGuessItemListReq extends RqUrl {

    protected String guessStatus; //1、竞猜中， 0、打擂中

    public GetGuessItemListReq(String token, String guessStatus, String method) {
        super(method);
        setToken(token);
        // A null or empty status leaves the field null, so neither the pairs nor the params get a
        // guessStatus key.
        if (!TextUtils.isEmpty(guessStatus)){
            this.guessStatus = guessStatus;
        }
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
        // Uses the same emptiness test as the pair list, which keeps the signed keys and the sent
        // keys in step.
        if(!TextUtils.isEmpty(guessStatus))
            params.put("guessStatus", guessStatus);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        if(!TextUtils.isEmpty(guessStatus))
            generatePair("guessStatus",guessStatus);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
