/*
 * Runs only on API 23 and above; older devices keep their default status bar.
 */
package com.weltetor.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * 沉浸式状态栏：API 23及以上为白色状态栏、黑色文字
 */
public class ImmersiveUtils {

    @TargetApi(23)
    public static void myStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
            //设置状态栏文字为黑色
            View decor = activity.getWindow().getDecorView();
            // This call sets the whole visibility value, so it replaces any flags set on the decor
            // view before.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
