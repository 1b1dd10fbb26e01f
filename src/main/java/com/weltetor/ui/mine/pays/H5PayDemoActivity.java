/*
 * Shows a payment web page full screen: a WebView built in code becomes the whole content view,
 * has JavaScript turned on, and loads the "url" extra if one was passed.
 */
package com.weltetor.ui.mine.pays;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页支付：在 WebView 里打开 extras 中 "url" 指向的支付页面
 */
public class H5PayDemoActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links and redirects load inside this WebView instead of
        // being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("url") != null) {
            webView.loadUrl(extras.getString("url"));
        }
    }
}
