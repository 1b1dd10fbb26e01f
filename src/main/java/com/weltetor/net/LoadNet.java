/*
 * Sends POST requests through OkHttpUtils on a client with a shared in-memory cookie store. Form
 * maps or a single file become the body, and the result text or error message goes to a
 * LoadNetHttp. Every request passes through request(), which can rewrite the scheme and host from
 * the weltetor.backend system property and tags the call with the caller's class name. The cookie
 * jar keys cookies by name only and ignores the URL, so every host is sent the same cookies.
 */
package com.weltetor.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 表单与文件上传，结果在主线程回调。
 * 后台凭会话识别用户，所以所有主机共用一个 cookie。
 * 系统属性 weltetor.backend（如 http://127.0.0.1:8080）设置后，每个地址的协议和主机换成它。
 */
public class LoadNet {

    /**
     * Keyed by cookie name, so a newer cookie with the same name replaces the old one whatever
     * host set it. The linked map keeps insertion order.
     */
    private static final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static {
        OkHttpUtils.initClient(new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                // OkHttp calls the jar from its worker threads, so every access to the map is
                // synchronized.
                synchronized (cookies) {
                    for (Cookie c : list) cookies.put(c.name(), c);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                synchronized (cookies) {
                    // A copy is returned so OkHttp never iterates the live map while a response
                    // adds to it.
                    return new ArrayList<>(cookies.values());
                }
            }
        }).build());
    }

    public static void getDataPost(String url, Context context, LoadNetHttp loadNetHttp) {
        getDataPost(url, context, null, loadNetHttp);
    }

    public static void getDataPost(String url, Context context, Map<String, String> map, final LoadNetHttp loadNetHttp) {
        post(url, context, form(map), loadNetHttp);
    }

    public static <T> void net(String url, Map<String, String> map, NetCallBack<T> callBack) {
        // Unlike post, this uses no context tag and hands the caller's callback straight to
        // OkHttpUtils with id 0.
        OkHttpUtils.getInstance().execute(request(url, null, form(map)), callBack, 0);
    }

    public static void filePost(String url, Context context, File file, LoadNetHttp loadNetHttp) {
        // Each of the three file methods sends the file as a multipart part named "file" with a
        // generic binary type.
        post(url, context, file(file), loadNetHttp);
    }

    public static void filePostDarenPro(String url, Context context, File file, LoadNetHttp loadNetHttp) {
        post(url, context, file(file), loadNetHttp);
    }

    public static void filePostDarenRoute(String url, Context context, File file, LoadNetHttp loadNetHttp) {
        post(url, context, file(file), loadNetHttp);
    }

    //表单参数逐条加入（IdentityHashMap 的重复键也都发送）
    private static RequestBody form(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null value is sent as an empty string; a null map gives an empty form body.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build();
    }

    private static RequestBody file(File file) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
    }

    private static Request request(String url, Context context, RequestBody body) {
        String backend = System.getProperty("weltetor.backend");
        if (backend != null && !backend.isEmpty()) {
            // Finds the first slash after the scheme separator, which starts the path.
            int path = url.indexOf('/', url.indexOf("://") + 3);
            url = backend.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
        }
        return new Request.Builder().url(url).post(body)
                .tag(context == null ? null : context.getClass().getName()).build();
    }

    private static void post(String url, Context context, RequestBody body, final LoadNetHttp loadNetHttp) {
        OkHttpUtils.getInstance().execute(request(url, context, body), new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as a string; the text is passed to success without checking
                // the HTTP status.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message is passed on, and it may be null.
                loadNetHttp.failure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                loadNetHttp.success(response);
            }
        }, 0);
    }
}
