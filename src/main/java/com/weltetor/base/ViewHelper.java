/*
 * Registers one click listener on any number of views in a single call; passing no views does
 * nothing.
 */
package com.weltetor.base;

import android.view.View;

/**
 * 给多个控件设置同一个点击监听
 */
public class ViewHelper {

    public static void click(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
