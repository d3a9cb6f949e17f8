package com.talreto.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named caches of strings (last server replies shown before a refresh), all kept in one
 * app-private preferences file.
 */
public class CacheManager {

    private static final String PREFS_NAME = "CacheManager";

    private SharedPreferences prefs;
    private String name;

    private CacheManager(Context context, String name) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.name = name;
    }

    public static CacheManager get(Context context, String name) {
        return new CacheManager(context, name);
    }

    /**
     * Returns null when nothing is cached under key.
     */
    public String getAsString(String key) {
        return prefs.getString(name + "/" + key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(name + "/" + key, value).apply();
    }

    /**
     * Empties every cache, e.g. on logout.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
