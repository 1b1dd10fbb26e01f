/*
 * Reports whether any network that the connectivity service knows of is currently connected,
 * checking each one in turn.
 */
package com.weltetor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络状态
 */
public class NetErrorCheck {

    public static boolean isNetworkAvailable(Context activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, no network is reported.
        if (connectivityManager == null) {
            return false;
        }
        // A null array skips the loop and gives false, as an empty one does.
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        if (networkInfo != null) {
            for (NetworkInfo info : networkInfo) {
                // 判断当前网络状态是否为连接状态
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    // The first connected network of any type is enough.
                    return true;
                }
            }
        }
        return false;
    }
}
