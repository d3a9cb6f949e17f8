// Stand-in for OkGo's callback.AbsCallback: the callbacks a request delivers, all on the main thread.
package com.talreto.network.okgo.callback;

import com.talreto.network.okgo.model.Response;
import com.talreto.network.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /**
     * Declared for the callers that override it; the body is made by the request's converter.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onStart(Request<T, ? extends Request> request);

    /**
     * response is null when the request failed (no connection, HTTP error status, unreadable body).
     */
    public abstract void onSuccess(Response<T> response);

    public abstract void onFinish();
}
