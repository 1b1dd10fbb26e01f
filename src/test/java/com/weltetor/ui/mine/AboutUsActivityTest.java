package com.weltetor.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.weltetor.MineScreens;
import com.weltetor.R;

import org.junit.Test;

public class AboutUsActivityTest extends MineScreens {

    /** J33: the web view loads the about page, which the backend serves at that path. */
    @Test
    public void loadsTheAboutPage() throws Exception {
        AboutUsActivity a = open(AboutUsActivity.class);
        String url = shadowOf((WebView) a.findViewById(R.id.wv_aboutus)).getLastLoadedUrl();
        String path = url.substring(url.indexOf('/', url.indexOf("://") + 3));
        String html = served(backend.url() + path);
        assertTrue(html, html.contains("关于我们") && html.contains("旅行达人"));
    }
}
