package com.talreto.utils;

import android.webkit.WebView;

public class WebViewUtils {

    /**
     * Loads url with JavaScript on, which the pages and the screens' JS bridges need.
     */
    public static void loadUrl(String url, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
