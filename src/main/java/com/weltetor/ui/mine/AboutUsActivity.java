/*
 * Shows an about page in a WebView, with a back arrow that leaves the screen. getLayoutId names
 * the layout. setup, which uses the bound views, registers this activity as the arrow's click
 * handler, widens the arrow's touch area and loads the page.
 */
package com.weltetor.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.widget.ExpandViewRect;

/**
 *  关于我们
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.wv_aboutus)
    WebView wv_aboutus;
    @BindView(R.id.iv_aboutus_back_arrow)
    ImageView iv_aboutus_back_arrow;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Sends clicks on the arrow to this activity's onClick. The four tens extend the small
        // icon's touch area by 10 on each side so it is easier to hit.
        ViewHelper.click(this,
                iv_aboutus_back_arrow);
        //扩大控件点击范围
        ExpandViewRect.expandViewTouchDelegate(iv_aboutus_back_arrow,
                10,
                10,
                10,
                10);

        wv_aboutus.loadUrl("https://api.tour-app.example/static-server/static/upload/xyzm/aboutas/aboutAs.html");

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_aboutus_back_arrow:
                this.onBackPressed();
        }
    }

}
