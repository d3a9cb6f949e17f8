// Stand-in for OkGo's model.Response: carries the converted body to AbsCallback.onSuccess.
package com.talreto.network.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
