/*
 * Shows a web page in a WebView, taking its address from the launching intent's "url" extra and
 * keeping each link the page follows inside that same WebView. A back arrow with an enlarged touch
 * area closes the screen.
 */
package com.weltetor.ui.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

public class BannerAdActivity extends BaseActivity implements View.OnClickListener, EmptyView.RetryListener {

    private String mUrl;

    @BindView(R.id.wv_banner)
    WebView wv_banner;


    @BindView(R.id.iv_banner_back_arrow)
    ImageView iv_banner_back_arrow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_ad;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes taps on the back arrow to onClick and widens its touch area by 10 on each side,
        // so the small icon is easier to hit.
        ViewHelper.click(this, iv_banner_back_arrow);
        ExpandViewRect.expandViewTouchDelegate(iv_banner_back_arrow, 10, 10, 10, 10);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
        }
        wv_banner.loadUrl(mUrl);
        wv_banner.getSettings().setJavaScriptEnabled(true);
        // Installs the client below, so tapped links load in this WebView instead of being handed
        // to another app.
        wv_banner.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, so this is the only id handled here.
        switch (v.getId()) {
            case R.id.iv_banner_back_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    public void retry() {

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
