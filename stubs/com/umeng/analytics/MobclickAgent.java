// Stand-in for Umeng analytics' MobclickAgent: the error report the app sends is only written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void reportError(Context context, String error) {
        Log.i("MobclickAgent", error);
    }
}
