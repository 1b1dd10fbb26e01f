/*
 * Stand-in for okhttputils' (com.zhy.http.okhttp) Callback, which is not served: only the members the
 * app calls. parseNetworkResponse runs on okhttp's thread, onResponse/onError on the Android main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** 在子线程中把响应解析成 T */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
