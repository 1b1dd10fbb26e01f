/*
 * Reads and writes string and boolean values in one private preferences file, which sp() opens
 * again on each call.
 */
package com.weltetor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 缓存工具
 */
public class SPCacheUtils {

    private static final String SP_NAME = "weltetor_cache";

    /**
     * Every getter and setter goes through here, so all keys share the single file named by
     * SP_NAME.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回""
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a getString that follows in the same
        // process already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回false
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
