/*
 * Shows a login screen with two tabs over a ViewPager: "普通登录" (ordinary login) and "手机动态验证码登录"
 * (mobile dynamic verification code login), one fragment for each. onCreate binds the views,
 * builds both fragments, and then builds the tab layout from them, so the pager never gets a null
 * page. The screen closes when the close icon is tapped or when any LoginSuccessdEvent arrives on
 * EventBus. It registers with EventBus in onCreate and unregisters in onDestroy. A static helper,
 * myStatusBar, is also offered for styling another activity's status bar.
 */
package com.weltetor.ui.land;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseActivity;
import com.weltetor.utils.LoginSuccessdEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.closs)
    ImageView closs;

    @BindView(R.id.tab_login_title)
    TabLayout tabLoginTitle;
    @BindView(R.id.vp_login_pager)
    ViewPager vpLoginPager;
    /**
     * Empty Intent, used only as the result data handed to setResult.
     */
    private Intent intent;

    public OrdinaryLoginFragmentM ordinaryLoginFragmentM;
    private PhonePasswordLoginFragmentM phonePasswordLoginFragmentM;
    /**
     * Both codes go to setResult in onCreate, and only the later call takes effect.
     */
    private int resultCode = 2;
    private int mainCode = 5;

    /**
     * 声明一个标题的集合
     */
    private List<String> list_title;

    /**
     * 声明一个Fragment的集合
     */
    private List<Fragment> list_fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((R.layout.activity_login));
        intent = new Intent();
        //设置返回结果（须在 finish 之前设置，调用者才收得到）
        setResult(resultCode, intent);
        // setResult keeps only the most recent code, so the caller receives 5 (mainCode) with this
        // empty intent, not 2.
        setResult(mainCode, intent);
        // Must be paired with the unregister in onDestroy, and must happen before any
        // LoginSuccessdEvent is posted for this screen to close on it.
        EventBus.getDefault().register(this);
        // Assigns tabLoginTitle and vpLoginPager, so it must run before initTabLayout, which
        // dereferences both.
        ButterKnife.bind(this);
        // Fragments must exist before initTabLayout puts them into list_fragment; in the other
        // order the lists would hold nulls.
        initFragment();
        initTabLayout();

    }

    private void initFragment() {
        ordinaryLoginFragmentM = new OrdinaryLoginFragmentM();
        phonePasswordLoginFragmentM = new PhonePasswordLoginFragmentM();
    }

    //登录的Tab样式
    private void initTabLayout() {
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        //添加Fragment的数据
        list_fragment.add(ordinaryLoginFragmentM);
        list_fragment.add(phonePasswordLoginFragmentM);

        //添加标题的数据
        list_title.add("普通登录");
        list_title.add("手机动态验证码登录");
        // Fixed mode shows both tabs at once instead of a scrolling strip.
        tabLoginTitle.setTabMode(TabLayout.MODE_FIXED);

        // The two lists are filled in the same order, so index 0 pairs the ordinary-login fragment
        // with its title, and index 1 pairs the phone-code fragment with its title.
        VptabAdapterM adapterM = new VptabAdapterM(getSupportFragmentManager(), list_fragment, list_title);
        vpLoginPager.setAdapter(adapterM);
        // Called after setAdapter, because setupWithViewPager builds its tabs from the pager's
        // current adapter.
        tabLoginTitle.setupWithViewPager(vpLoginPager);
    }

    @OnClick(R.id.closs)
    public void onViewClicked() {
        finish();
    }

    /**
     * Acts only on API 23 (M) and above, where it sets a white status bar with the light style
     * that darkens its icons; on anything lower nothing changes, since the outer KITKAT check is
     * always true whenever the inner one is.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏的颜色
                Window window = activity.getWindow();
                window.setStatusBarColor(Color.WHITE);
                //设置状态栏为浅色样式
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        //注销eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        finish();
    }
}
