/*
 * Holds the application Context in a static field filled in onCreate, so getContext returns null
 * until the application has been created.
 */
package com.weltetor;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：保存全局Context，供ToastUtil等无Context的工具使用
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
