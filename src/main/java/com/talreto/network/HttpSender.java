/*
 * Sends POST requests to the one URL given by ServerConfig, either with plain params or with a
 * file added under "upfile", and turns the server's JSON reply into RequestCallback calls. Each
 * body must be a JSON object with an int code and a string msg. Code 1 is success: the data field
 * goes to onSuccess, or an empty string if data is null or missing. Other codes go to onError,
 * except a token failure or a ban message, which clear the session and cache and open
 * LoginActivity instead. A null, empty or unparseable body reports the fixed unknown-error
 * message.
 */
package com.talreto.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talreto.state.ServerConfig;
import com.talreto.state.UserSession;
import com.talreto.activity.login.CodeLoginActivity;
import com.talreto.activity.login.LoginActivity;
import com.talreto.network.okgo.OkGo;
import com.talreto.network.okgo.callback.AbsCallback;
import com.talreto.network.okgo.convert.StringConvert;
import com.talreto.network.okgo.model.HttpParams;
import com.talreto.network.okgo.request.PostRequest;
import com.talreto.network.okgo.request.base.Request;
import com.talreto.utils.CacheManager;
import com.talreto.utils.StringUtils;

import java.io.File;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSender {
    /**
     * 向服务器发起POST请求
     *
     * @param params          请求数据
     * @param requestCallback ok gp 的回调结果
     */
    public static void post(Context context, HttpParams params, boolean isBg,
                            RequestCallback requestCallback) {
        // Every request is posted to the same ServerConfig.getUrl() address; only the params
        // differ between calls.
        PostRequest postRequest = OkGo.post(ServerConfig.getUrl());
        executePost(context, params, requestCallback, postRequest);

    }

    private static void executePost(final Context context, HttpParams params, final RequestCallback callback, final PostRequest postRequest) {
        // The anonymous AbsCallback adapts the library callbacks to RequestCallback. onStart and
        // onFinish are passed straight through, and onSuccess unpacks the JSON reply.
        postRequest.params(params).converter(new StringConvert()).execute(new AbsCallback() {

            @Override
            public Object convertResponse(Response response) {
                return parseResponse(response);
            }

            @Override
            public void onStart(Request request) {
                callback.onStart(request);
            }

            @Override
            public void onSuccess(com.talreto.network.okgo.model.Response response) {
                // A null response or an empty body is reported as the unknown-error message and is
                // not parsed.
                if(response == null) {
                    callback.onError("未知错误");
                    return;
                }
                String str = (String) response.body();
                if(StringUtils.isEmpty(str)) {
                    callback.onError("未知错误");
                    return;
                }
                try{
                    JSONObject jbase = new JSONObject(str);
                    // getInt and getString throw JSONException if code or msg is missing; that
                    // lands in the catch below and reports the unknown-error message.
                    int code = jbase.getInt("code");
                    String msg = jbase.getString("msg");
                    // Only code 1 counts as success; any other code, such as 0 or 1001, takes this
                    // branch.
                    if(code!=1){
                        //token验证失败或账号被封禁，直接重新登陆
                        if(code == 1001 && "验证token失败".equals(msg)||!TextUtils.isEmpty(msg)&&msg.contains("封禁")&&!(context instanceof LoginActivity)&&!(context instanceof CodeLoginActivity)) {
                            // The session and cache are cleared before LoginActivity starts, and
                            // callback.onError is skipped in this case.
                            UserSession.clearSession(context);
                            CacheManager.clear(context);
                            Intent intent = new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        callback.onError(msg);
                        return;
                    }

                    // Starts as an empty string so callback.onSuccess never receives null when
                    // data is null or absent.
                    String data = "";
                    if(!jbase.isNull("data")) {
                        data = jbase.getString("data");
                    }
                    callback.onSuccess(data);
                }catch (JSONException e){
                    // The stack trace is printed, and the caller sees only the unknown-error
                    // message.
                    e.printStackTrace();
                    callback.onError("未知错误");
                }
            }
            @Override
            public void onFinish() {
                // Passed through unchanged; if the callback is a BaseRequestCallback, this hides
                // loading and drops its screen reference.
                callback.onFinish();
            }

            public String parseResponse(Response response) {
                return null;
            }
        });
    }

    /**
     * 向服务器上传文件
     *
     * @param params          请求数据
     * @param file            文件
     * @param requestCallback ok gp 的回调结果
     */
    public static void upload(Context context, HttpParams params, File file,
                              boolean isBg, RequestCallback requestCallback) {
        String url = ServerConfig.getUrl();
        // The file is attached as the "upfile" part before executeUpload adds the other params to
        // the same request.
        PostRequest postRequest = OkGo.post(url).params("upfile", file);
        executeUpload(context, params, requestCallback, postRequest);

    }

    /**
     * Same response handling as executePost, so a change to one must be made in both.
     */
    private static void executeUpload(final Context context, HttpParams params, final RequestCallback callback, final PostRequest postRequest) {
        postRequest.params(params).converter(new StringConvert()).execute(new AbsCallback() {

            @Override
            public Object convertResponse(Response response) {
                return parseResponse(response);
            }

            @Override
            public void onStart(Request request) {
                callback.onStart(request);
            }

            @Override
            public void onSuccess(com.talreto.network.okgo.model.Response response) {
                if(response == null) {
                    callback.onError("未知错误");
                    return;
                }
                String str = (String) response.body();
                if(StringUtils.isEmpty(str)) {
                    callback.onError("未知错误");
                    return;
                }
                try{
                    JSONObject jbase = new JSONObject(str);
                    int code = jbase.getInt("code");
                    String msg = jbase.getString("msg");
                    if(code!=1){
                        //token验证失败或账号被封禁，直接重新登陆
                        if(code == 1001 && "验证token失败".equals(msg)||!TextUtils.isEmpty(msg)&&msg.contains("封禁")&&!(context instanceof LoginActivity)&&!(context instanceof CodeLoginActivity)) {
                            UserSession.clearSession(context);
                            CacheManager.clear(context);
                            Intent intent = new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        callback.onError(msg);
                        return;
                    }

                    String data = "";
                    if(!jbase.isNull("data")) {
                        data = jbase.getString("data");
                    }
                    callback.onSuccess(data);
                }catch (JSONException e){
                    e.printStackTrace();
                    callback.onError("未知错误");
                }
            }
            @Override
            public void onFinish() {
                callback.onFinish();
            }

            public String parseResponse(Response response) {
                return null;
            }
        });
    }

}
