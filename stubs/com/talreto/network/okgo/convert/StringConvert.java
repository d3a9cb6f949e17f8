// Stand-in for OkGo's convert.StringConvert: the response body as text.
package com.talreto.network.okgo.convert;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
