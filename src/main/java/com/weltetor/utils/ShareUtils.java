/*
 * Checks whether an app with a given package name is installed, using the package manager of the
 * activity held since construction.
 */
package com.weltetor.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 分享前检查应用是否安装
 */
public class ShareUtils {

    private Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 包名对应的应用是否已安装
     */
    public boolean checkInstall(String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent, which becomes false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
