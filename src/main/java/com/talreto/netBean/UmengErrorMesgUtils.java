/*
 * Sends error details to Umeng analytics through MobclickAgent.reportError. The first log writes
 * up to three CRLF-ended lines, for url, params and response, each only when non-empty. The
 * logged-in user's mobile, or an empty string, goes before the url: with an empty mobile and url
 * "x", the line is "url:--x". The second log wraps url and msg in a small holder and reports its
 * JSON.
 */
package com.talreto.netBean;

import android.content.Context;
import android.text.TextUtils;

import com.talreto.state.UserSession;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

public class UmengErrorMesgUtils {
	/**
	 * 统计异常信息
	 *         格式：手机号码--url，附出错参数与返回
*/
	public static void log(final Context context, String url, String params, String response){
		StringBuffer sb = new StringBuffer();
		LoginRes loginRes = UserSession.getLoginRes(context);
		String mobile = null;
		if(loginRes != null)
			if(!TextUtils.isEmpty(loginRes.getMobile()))
				mobile = loginRes.getMobile();
		if(TextUtils.isEmpty(mobile)){
			mobile = "";
		}
		if(!TextUtils.isEmpty(url)) {
			sb.append("url:");
			sb.append(mobile +"--"+url);
			sb.append("\r\n");
		}
		if(!TextUtils.isEmpty(params)){
			sb.append("  params:");
			sb.append(params);
			sb.append("\r\n");
		}
		if(!TextUtils.isEmpty(response)){
			sb.append("  response:");
			sb.append(response);
			sb.append("\r\n");
		}
		MobclickAgent.reportError(context,sb.toString());
	}

	public static void log(final Context context, String url, Object msg){
		// Skips only when both are null; either one alone is still reported.
		if (url == null && msg == null) return;
		MosUmengError error = new MosUmengError();
		error.setAction(url);
		error.setMsg(msg);
		MobclickAgent.reportError(context,JsonUtils.toJson(error));
	}

	private static class MosUmengError{
		String action;
		Object msg;

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public Object getMsg() {
			return msg;
		}

		public void setMsg(Object msg) {
			this.msg = msg;
		}
	}
}
