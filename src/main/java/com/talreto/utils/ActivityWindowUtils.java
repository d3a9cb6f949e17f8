/*
 * Caches display metrics in a static field. init reads them from an activity's default display,
 * and both getters use that cache. Until init has run, they fall back to the context's resource
 * metrics.
 */
package com.talreto.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics, taken from the first activity's window by init.
 */
public class ActivityWindowUtils {

    private static DisplayMetrics metrics;

    public static void init(Activity activity) {
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        // Each call to init replaces the cache, so the last activity passed in wins.
        metrics = m;
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static String getWindowInfo(Context context) {
        DisplayMetrics m = getMetrics(context);
        return "width " + m.widthPixels + ", height " + m.heightPixels + ", density " + m.density;
    }

    private static DisplayMetrics getMetrics(Context context) {
        return metrics != null ? metrics : context.getResources().getDisplayMetrics();
    }
}
