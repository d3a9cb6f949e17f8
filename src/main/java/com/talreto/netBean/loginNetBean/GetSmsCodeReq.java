/*
 * Builds a request for an SMS code. The constructor stores the mobile number and type, computes a
 * check value with Signer from the mobile number, a fixed string and the date, then adds the five
 * parameters as name-value pairs. setSign runs last, after the pairs exist.
 */
package com.talreto.netBean.loginNetBean;

import com.talreto.netBean.RqUrl;
import com.talreto.utils.crypto.Signer;
import com.talreto.utils.JsonUtils;

public class GetSmsCodeReq extends RqUrl {
    private String mobile;
    /**
     * The default of 10 never survives, because the constructor always overwrites it with its
     * argument.
     */
    private int smsType = 10;
    private String smsBusi;
    private String mediaType = "app";
    private String check;
    private String date;

    public GetSmsCodeReq(String mobile, int smsType, String date,String method) {
        super(method);
        this.mobile = mobile;
        this.smsType = smsType;
        // This runs before date is assigned, so it must use the date parameter; the field is still
        // null here.
        check = new Signer().signWithCharset(mobile + "YOUR_SMS_CHECK_SALT" + date, "utf-8");
        this.date = date;
        generateNameValuePair();
        setSign();
    }

    @Override
    protected void generateHttpParams() {
        super.generateHttpParams();
        params.put("mobile", mobile);
        params.put("smsType", smsType);
        params.put("mediaType", mediaType);
        params.put("check", check);
        params.put("date", date);
    }

    @Override
    protected void generateNameValuePair() {
        super.generateNameValuePair();
        generatePair("mobile", mobile);
        // smsType is an int, so it is turned into text by concatenating it with an empty string.
        generatePair("smsType", "" + smsType);
        generatePair("mediaType", mediaType);
        generatePair("check", check);
        generatePair("date", date);
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

}
