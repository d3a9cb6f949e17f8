// Stand-in for OkGo's convert.Converter: turns an okhttp response into the body type of a request.
package com.talreto.network.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
