/*
 * Stand-in for Umeng share (a share service that can't be had here): the SDK handle that platform
 * logins report back through. No platform app runs here, so there is nothing to hand on or free.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
