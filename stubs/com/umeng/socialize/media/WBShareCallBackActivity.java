/*
 * Stand-in for Umeng share (a share service that can't be had here): the screen Sina Weibo returns
 * to after a share. Nothing comes back here, so it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
