/*
 * Callback contract used by HttpSender, which forwards onStart and onFinish from the HTTP library
 * and calls onSuccess or onError after reading the reply.
 */
package com.talreto.network;

import com.talreto.network.okgo.request.base.Request;

/**
 * 请求回调
 */
public interface RequestCallback {

    void onStart(Request<String, ? extends Request> request);

    void onSuccess(String result);

    /**
     * 错误消息
     *
     * @param errorMsg 消息内容
     */
    void onError(String errorMsg);

    void onFinish();

}
