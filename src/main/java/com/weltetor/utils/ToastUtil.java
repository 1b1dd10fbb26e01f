/*
 * Shows short or long toasts, optionally centred, through the global context from App, so callers
 * need no context of their own.
 */
package com.weltetor.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.weltetor.App;

/**
 * 吐司工具，使用全局Context
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToastCenter(String msg) {
        Toast toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
        // Zero offsets put the toast exactly at the screen centre instead of the default bottom
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToastCenter(String msg) {
        Toast toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
