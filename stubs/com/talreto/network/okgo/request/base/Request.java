// Stand-in for OkGo's request.base.Request: url, params and converter of one call, sent through okhttp3 on
// okhttp's threads with the callbacks posted to the Android main thread.
package com.talreto.network.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.talreto.network.okgo.callback.AbsCallback;
import com.talreto.network.okgo.convert.Converter;
import com.talreto.network.okgo.model.HttpParams;
import com.talreto.network.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient client = new OkHttpClient();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        params.fileParamsMap.putAll(httpParams.fileParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.fileParamsMap.put(key, file);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    /**
     * onStart, then onSuccess with the converted body, then onFinish. A failed call gives onSuccess(null),
     * which HttpSender reports as an error, and then onFinish.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(generateRequestBody()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean ok = false;
                try {
                    if (response.isSuccessful()) {
                        // Only a converter set through converter() is used here. OkGo falls back
                        // to the callback's convertResponse when none was set. Here a missing
                        // converter throws, is caught below and ends as onSuccess(null).
                        body = converter.convertResponse(response);
                        ok = true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                deliver(ok ? new Response<>(body) : null);
            }

            private void deliver(final Response<T> result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
