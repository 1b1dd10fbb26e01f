/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * its link to the chat server, which is the backend replacement's chat paths (stubs/backend/ChatApi).
 * The server is at the system property weltetor.backend (as the app's own calls), else at the backend's
 * default port on this machine. Requests go through the app's shared okhttp client; replies come on the
 * main thread.
 */
package com.easemob.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

final class ChatServer {

    interface Reply {
        void ok(JSONObject reply);

        void error(String message);
    }

    static String url(String path) {
        String backend = System.getProperty("weltetor.backend");
        String base = backend == null || backend.isEmpty() ? "http://127.0.0.1:8080" : backend.replaceAll("/+$", "");
        return base + "/" + path;
    }

    static void post(String path, Map<String, String> form, final Reply reply) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(url(path)).post(body.build()).build();
        OkHttpUtils.getInstance().execute(request, new Callback<JSONObject>() {
            @Override
            public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
                return JSON.parseObject(response.body().string());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                reply.error(e.getMessage());
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response != null && response.getBooleanValue("ok")) {
                    reply.ok(response);
                } else {
                    reply.error(response == null ? "no reply" : response.getString("error"));
                }
            }
        }, 0);
    }

    private ChatServer() {
    }
}
