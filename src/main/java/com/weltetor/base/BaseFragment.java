/*
 * Builds each fragment's view in a fixed order: inflate the subclass layout, bind ButterKnife
 * fields to it, then call setup with the new root. The Unbinder from binding is kept until
 * onDestroyView, which releases the bound views and clears it so a second call does nothing. This
 * lets the fragment outlive its view without holding on to it.
 */
package com.weltetor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局 → 绑定控件 → setup()
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container but not attached, because the fragment
        // manager adds the returned view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setup(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 控件绑定之后调用，子类在这里初始化
     */
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
