/*
 * Holds the token string and the expires integer of a token response, as public fields with no
 * accessors.
 */
package com.talreto.netBean.loginNetBean;

public class TokenRes {
    public String token;
    public int expires;

}
