/*
 * Writes error-level log lines under one fixed tag.
 */
package com.weltetor.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLogUtil {

    private static final String TAG = "weltetor";

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }
}
