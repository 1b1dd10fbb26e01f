/*
 * Shows text passed in the launching intent and closes when the back arrow is tapped. setup hands
 * the activity and the arrow to ViewHelper.click, calls ExpandViewRect with 10 for each side, then
 * runs init. init copies the "needToknow" extra into the text view, and onClick handles the arrow
 * by its view id.
 */
package com.weltetor.ui.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.widget.ExpandViewRect;

public class AdvanceNeedKnowActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_need_know)
    TextView tv_need_know;
    @BindView(R.id.iv_advance_need_know_back_arrow)
    ImageView iv_advance_need_know_back_arrow;
    private String mNeedToKnow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_need_know;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Uses the bound arrow field, so the views must already be bound when setup runs.
        ViewHelper.click(this, iv_advance_need_know_back_arrow);
        ExpandViewRect.expandViewTouchDelegate(iv_advance_need_know_back_arrow, 10, 10, 10, 10);
        init();

    }

    /**
     * With no launch intent this returns at once and leaves the text unchanged. A missing extra
     * gives null, which the TextView shows as empty text. The key must match "needToknow" exactly,
     * including case.
     */
    private void init() {
        if (getIntent() == null) {
            return;
        }
        mNeedToKnow = getIntent().getStringExtra("needToknow");
        tv_need_know.setText(mNeedToKnow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advance_need_know_back_arrow:
                onBackPressed();
                break;
        }
    }
}
