/*
 * Base for signed request objects. A subclass constructor sets the token and its own fields, calls
 * generateNameValuePair to list the signed pairs, then calls setSign. setSign signs that list and
 * builds the HttpParams with the sign added. setToken must come before generateNameValuePair so
 * that token and hasToken "1" are signed. getParams returns null until setSign has run.
 */
package com.talreto.netBean;

import android.text.TextUtils;

import com.talreto.network.okgo.model.HttpParams;
import com.talreto.utils.LogUtils;
import com.talreto.utils.SignUtils;
import com.talreto.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RqUrl {
	protected String method;
	protected String hasToken="0";
	protected String sign;
	protected String token;
	protected List<NameValuePair> pair;
	
	public RqUrl(String method) {
		this.method = method;
	}

	public HttpParams getParams() {
		return params;
	}

	protected HttpParams params;
	
	
	protected void  generateHttpParams(){
		params = new HttpParams();
		params.put("method", method);
		params.put("hasToken", hasToken);
		// The token is sent only when non-empty, matching the pair list.
		if(!TextUtils.isEmpty(token))
			params.put("token", token);
		params.put("sign", sign);
		
	}

	protected void generateNameValuePair(){
		pair = new ArrayList<NameValuePair>();
		generatePair("method",method);
		generatePair("hasToken",hasToken);
		if(!TextUtils.isEmpty(token))
			generatePair("token",token);
	}
	
	protected void generatePair(String key,String value){
		pair.add(new NameValuePair(key,value));
	}



	/*
	* hasToken: 1-有(登陆) 0-没有(未登陆)
	* */
	public void setHasToken(String hasToken) {
		this.hasToken = hasToken;
	}

	public void setToken(String token) {
		// An empty or null token changes nothing, so hasToken keeps its previous value.
		if (TextUtils.isEmpty(token))return;
		this.hasToken="1";
		this.token = token;
	}

	protected void setSign(){
		LogUtils.log(JsonUtils.toJson(pair));
		sign = SignUtils.sign(pair);
		LogUtils.log(sign);
		generateHttpParams();
	}
	
	  @Override
	    public String toString() {
	        return JsonUtils.toJson(this);
	    }
	
}
