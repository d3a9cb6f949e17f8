/*
 * Builds a token request whose source is the creation time in milliseconds and whose sign comes
 * from Signer applied to that source. Both values are computed once, in field initializers.
 */
package com.talreto.netBean.loginNetBean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.crypto.Signer;
import com.talreto.utils.JsonUtils;

public class TokenReq extends RqUrl {
    /**
     * Field initializers run after super(method) returns and before the constructor body
     * continues, so source and sign are both set by the time generateHttpParams runs.
     */
    private String source = String.valueOf(System.currentTimeMillis());
    private String sign = new Signer().sign(source, false);


    public TokenReq(String method) {
        super(method);
        // Only the params map is filled here, with source and sign.
        generateHttpParams();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("source", source);
        params.put("sign", sign);
    }


    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
