/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * the sign-in callback, as the app implements it.
 */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
