/*
 * Debug log under one app tag; String.valueOf turns a null message into "null".
 */
package com.talreto.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "talreto";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
