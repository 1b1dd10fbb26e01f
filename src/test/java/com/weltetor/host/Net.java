package com.weltetor.host;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

/** Whether the app's HTTP calls are all done (their callbacks are then posted to the main thread). */
final class Net {
    static boolean idle() {
        try {
            // LoadNet sets up the shared client (with its cookie jar) when it is first loaded
            Class.forName("com.weltetor.net.LoadNet", true, Net.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }
}
