// Stand-in for the OkGo HTTP client (its OkGo entry class): only the entry point HttpSender calls.
package com.talreto.network.okgo;

import com.talreto.network.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
