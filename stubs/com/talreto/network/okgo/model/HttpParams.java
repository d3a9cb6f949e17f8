// Stand-in for OkGo's HttpParams: the text fields and file parts of one request, in the order they were put.
package com.talreto.network.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    /**
     * A null value is left out: okhttp accepts no null form field.
     */
    public void put(String key, String value) {
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }
}
