/*
 * Splits fragment start-up in two. onCreateView returns whatever view initView builds, and
 * initData runs later from onActivityCreated, once the host activity has finished its own
 * creation. The context field is filled in onAttach, before either hook runs, so both can use it.
 */
package com.weltetor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：initView() 创建布局，initData() 加载数据
 */
public abstract class BaseFragmentM extends Fragment {

    /**
     * 所在的Activity
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the host from getActivity() rather than from the passed context, so context is the
        // activity hosting this fragment.
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化view
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }
}
