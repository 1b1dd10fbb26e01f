package com.weltetor.host;

import com.zhy.http.okhttp.OkHttpUtils;

/** Whether the app's HTTP calls are all done. */
final class Net {
    static boolean idle() {
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }
}
