/*
 * Stand-in for okhttputils' (com.zhy.http.okhttp) OkHttpUtils, which is not served: one shared okhttp3
 * client, requests run asynchronously by okhttp and their callbacks handed to the Android main thread;
 * requests can be cancelled by tag. Only the members the app calls.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils mInstance;
    private volatile OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 设置之后请求所用的 client（null 时不变） */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        // A non-null client replaces the shared one even after the instance exists, whereas
        // okhttputils keeps the client it was first built with.
        if (client != null) {
            mInstance.mOkHttpClient = client;
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 异步执行请求，结果在主线程回调 */
    public <T> void execute(Request request, final Callback<T> callback, final int id) {
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback, id);
                    } else if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                    } else {
                        final T o = callback.parseNetworkResponse(response, id);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(o, id);
                            }
                        });
                    }
                } catch (Exception e) {
                    sendFail(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback callback, final int id) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
