/*
 * Gives each subclass screen the same start-up order: set the subclass's layout, bind its
 * ButterKnife fields, then hand over to setup. Binding has to follow setContentView because the
 * views must exist first. setup runs last so that subclasses see bound views.
 */
package com.weltetor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局 → 绑定控件 → setup()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setup(savedInstanceState);
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 控件绑定之后调用，子类在这里初始化
     */
    protected void setup(@Nullable Bundle savedInstanceState) {
    }
}
