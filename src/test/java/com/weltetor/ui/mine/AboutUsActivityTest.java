package com.weltetor.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.weltetor.MineScreens;
import com.weltetor.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class AboutUsActivityTest extends MineScreens {

    /** J33: the web view loads the about page, which the backend serves at that path. */
    @Test
    public void loadsTheAboutPage() throws Exception {
        AboutUsActivity a = open(AboutUsActivity.class);
        String url = shadowOf((WebView) a.findViewById(R.id.wv_aboutus)).getLastLoadedUrl();
        String path = url.substring(url.indexOf('/', url.indexOf("://") + 3));
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) page.write(buf, 0, n);
        }
        String html = page.toString("UTF-8");
        assertTrue(html, html.contains("关于我们") && html.contains("旅行达人"));
    }
}
