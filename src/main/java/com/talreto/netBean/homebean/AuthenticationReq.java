/*
 * Identity verification request carrying a real name, an ID card number, two card image URLs and
 * an id. The constructor assigns every field before generateNameValuePair, because the pair list
 * reads them, and then signs.
 */
package com.talreto.netBean.homebean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.JsonUtils;

public class AuthenticationReq extends RqUrl {


    protected String realName;   //真实姓名*
    protected String idCardNo;   //身份证号*
    protected String cardVersoUrl;
    protected String cardFromtUrl;
    protected String id;

    /**
     * The front URL comes before the verso URL in the argument list. Both are assigned by name, so
     * the order differing from the field order changes nothing.
     */
    public AuthenticationReq(String token, String realName, String idCardNo,
                             String cardFromtUrl ,String cardVersoUrl,
                             String id,String method) {
        super(method);
        setToken(token);
        this.realName = realName;
        this.idCardNo=idCardNo;
        this.cardVersoUrl =cardVersoUrl;
        this.cardFromtUrl=cardFromtUrl;
        this.id = id;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void  generateHttpParams(){
        super.generateHttpParams();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        params.put("cardVersoUrl", cardVersoUrl);
        params.put("cardFromtUrl", cardFromtUrl);
        params.put("id", id);
    }

    // Map添加集合，供sign加密使用
    @Override
    protected void generateNameValuePair(){
        super.generateNameValuePair();
        // Values go in without a "" prefix, so a null field stays null in the pair rather than
        // becoming "null".
        generatePair("realName",realName);
        generatePair("idCardNo",idCardNo);
        generatePair("cardVersoUrl",cardVersoUrl);
        generatePair("cardFromtUrl",cardFromtUrl);
        generatePair("id",id);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
