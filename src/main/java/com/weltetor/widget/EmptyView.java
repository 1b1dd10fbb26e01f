/*
 * Every state except success goes through show, which sets which of the three inflated children
 * are visible and whether the single button means retry or unreachable. The button's click
 * listener reads that flag to pick RetryListener or UnReachableListener. The bound content view is
 * hidden in each state shown by show and made visible again only by success.
 */
package com.weltetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltetor.R;

/**
 * 加载中 / 无数据 / 网络异常 / 不可到达 的覆盖视图。
 * bind(内容View)之后，各状态会隐藏内容，success()时显示内容并隐藏自己。
 * 加载动画（lv_ringp）在自己的布局里，页面直接按id找到它。
 */
public class EmptyView extends FrameLayout {

    /**
     * Optional; when nothing is bound, the state methods only toggle this view.
     */
    private View mContentView;
    private View mLoadingView;
    private TextView mMsgView;
    private Button mButton;
    private RetryListener mRetryListener;
    private UnReachableListener mUnReachableListener;
    /**
     * True only after unReachable(); decides which listener the button calls.
     */
    private boolean mUnReachable;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain the three ids read below, or findViewById gives null and the
        // setOnClickListener call throws.
        inflate(context, R.layout.widget_empty_view, this);
        mLoadingView = findViewById(R.id.ev_loading);
        mMsgView = (TextView) findViewById(R.id.ev_msg);
        mButton = (Button) findViewById(R.id.ev_button);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one listener fires per click, and a missing one makes the click do
                // nothing.
                if (mUnReachable) {
                    if (mUnReachableListener != null) {
                        mUnReachableListener.unReachableClicked();
                    }
                } else if (mRetryListener != null) {
                    mRetryListener.retry();
                }
            }
        });
        // 挡住下面内容的点击
        setClickable(true);
    }

    /**
     * 绑定被覆盖的内容View
     */
    public EmptyView bind(View contentView) {
        // Binding alone does not change the content's visibility; a later state call does.
        mContentView = contentView;
        return this;
    }

    public EmptyView setRetryListener(RetryListener listener) {
        mRetryListener = listener;
        return this;
    }

    public EmptyView setUnReachableListener(UnReachableListener listener) {
        mUnReachableListener = listener;
        return this;
    }

    /**
     * 加载中
     */
    public void loading() {
        // Null message and null button hide both, leaving only the loading view.
        show(true, null, null, false);
    }

    /**
     * 加载成功：显示内容
     */
    public void success() {
        if (mContentView != null) {
            mContentView.setVisibility(VISIBLE);
        }
        // Gone views take no touches, so the content below can be tapped again.
        setVisibility(GONE);
    }

    /**
     * 没有数据
     */
    public void nodata() {
        show(false, getResources().getString(R.string.empty_view_no_data), null, false);
    }

    /**
     * 网络异常，可点击重试
     */
    public void errorNet() {
        // Clears the unreachable flag, so the button calls RetryListener.
        show(false, getResources().getString(R.string.empty_view_error_net),
                getResources().getString(R.string.empty_view_retry), false);
    }

    /**
     * 不可到达（如产品已下架），点击按钮回调 UnReachableListener
     */
    public void unReachable() {
        show(false, getResources().getString(R.string.empty_view_unreachable),
                getResources().getString(R.string.empty_view_back), true);
    }

    private void show(boolean loading, String msg, String button, boolean unReachable) {
        // Set on every state change, so a later click picks the listener that matches the state
        // now shown.
        mUnReachable = unReachable;
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(loading ? VISIBLE : GONE);
        mMsgView.setVisibility(msg != null ? VISIBLE : GONE);
        // setText(null) just clears the text; the visibility above already hides the view.
        mMsgView.setText(msg);
        mButton.setVisibility(button != null ? VISIBLE : GONE);
        mButton.setText(button);
    }

    public interface RetryListener {
        void retry();
    }

    public interface UnReachableListener {
        void unReachableClicked();
    }
}
