package com.weltetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.LoginBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import backend.Backend;

/** Base of the app's tests: the backend replacement in-process on a free loopback port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded users (helper net's seed): an ordinary user and a talent, both with this password. */
    protected static final String USER = "13800000001";
    protected static final String TALENT = "13800000002";
    protected static final String PASSWORD = "abc123";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("weltetor.backend", backend.url());
        // LoadNet sets up the shared client (with its session cookies) before settle() asks OkHttpUtils for one
        Class.forName(LoadNet.class.getName(), true, LoadNet.class.getClassLoader());
        // ButterKnife turns clicks off until the main looper runs again; a test that ended right after a click
        // would leave them off for the next test in this class loader
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        // the test's last calls and image loads end within it: none may reach the main thread of the next test
        settle();
        com.bumptech.glide.Glide.tearDown();
        System.clearProperty("weltetor.backend");
        backend.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs posted main-thread work until the app's HTTP calls are done. */
    protected void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (idle()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (idle()) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("HTTP calls still running");
    }

    /** Waits for work that a screen delays (an AsyncTask that sleeps a second) and the calls it makes. */
    protected void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            settle();
        }
        if (!done.call()) throw new AssertionError("condition not met");
    }

    private static boolean idle() {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The page that the backend serves at a URL (one that a web view loaded). */
    protected static String served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The intent of the screen that the activity started last (or null). */
    protected Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in as the login screen does: the backend's session cookie and the login state the app keeps. */
    protected void loginAs(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("password", MD5Util.encrypt(PASSWORD));
        final LoginBean[] bean = new LoginBean[1];
        LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/login.do", context(), map, new LoadNetHttp() {
            @Override
            public void success(String s) {
                bean[0] = JSON.parseObject(s, LoginBean.class);
            }

            @Override
            public void failure(String error) {
                throw new AssertionError(error);
            }
        });
        settle();
        if (bean[0] == null || !"1".equals(bean[0].getStatus())) throw new AssertionError("login failed");
        SPCacheUtils.setBoolean(context(), AppConstants.IS_LOGIN, true);
        SPCacheUtils.setString(context(), AppConstants.USENUMBER, mobile);
        SPCacheUtils.setString(context(), AppConstants.USER_MIMA, PASSWORD);
        SPCacheUtils.setString(context(), "userName", bean[0].getUserName());
        SPCacheUtils.setString(context(), "userPhotoUrl", bean[0].getIconUrl());
    }
}
