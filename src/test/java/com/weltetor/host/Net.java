package com.weltetor.host;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

/** Whether the app's HTTP calls are all done (their callbacks are then posted to the main thread). */
final class Net {
    static boolean idle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }
}
