/*
 * Third step of creating a product. It shows three tabbed pages titled "产品特色", "行程内容" and "其他介绍",
 * each a separate fragment in a ViewPager. A tab listener keeps currentFragment and the visibility
 * of the save text in step with the selected page. Tapping save posts a LoginSuccessdEvent on the
 * default EventBus, carrying a different string for each page, instead of calling the fragments
 * directly. setup binds clicks and runs initViews before initEvents, because the listener compares
 * against the tabs that setupWithViewPager creates.
 */
package com.weltetor.ui.talent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.fragment.TalentNewProThreeOneFragment;
import com.weltetor.fragment.TalentNewProThreeStepThreeFragment;
import com.weltetor.fragment.TalentNewProThreeStepTwoFragment;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.widget.ExpandViewRect;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建产品步骤三
 */

public class TalentNewProThreeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_newprothree_back_arrow)
    ImageView iv_newprothree_back_arrow;
    @BindView(R.id.save)
    TextView save;
    /**
     * Page used to pick the save event; starts at ONE to match tab 0, which is selected when the
     * activity opens.
     */
    private int currentFragment = 1;
    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newpro_three;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes clicks on the back arrow and on save to onClick below.
        ViewHelper.click(this, iv_newprothree_back_arrow,save);
        ExpandViewRect.expandViewTouchDelegate(iv_newprothree_back_arrow, 20, 20, 20, 20);
        initViews();
        initEvents();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        // Casts the TabLayout's first child to LinearLayout to draw dividers between tabs; a child
        // of another type would throw ClassCastException.
        LinearLayout linearLayout = (LinearLayout) mTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); //分割线显示在文字中间
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical)); //分割线颜色
        // getItem builds a new fragment for each position: 1 gives the step-two fragment, 2 the
        // step-three fragment, and 0 or any other position the first one.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private String[] mTitles = {"产品特色", "行程内容", "其他介绍"
            };

            @Override
            public Fragment getItem(int position) {
                if (position == 1) {
                    return new TalentNewProThreeStepTwoFragment();
                } else if (position == 2) {
                    return new TalentNewProThreeStepThreeFragment();
                }
                return new TalentNewProThreeOneFragment();
            }

            @Override
            public int getCount() {
                // There are three titles, so the pager holds three pages, positions 0 to 2.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Creates one tab per pager page, labelled by getPageTitle; this needs the adapter set
        // above.
        mTablayout.setupWithViewPager(mViewPager);
    }

    private void initEvents() {
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are compared by identity with getTabAt. Selecting tab 1 hides save, sets
                // TWO and moves the pager to page 1; tabs 0 and 2 show save.
                if (tab == mTablayout.getTabAt(0)) {
                    save.setVisibility(View.VISIBLE);
                    currentFragment = ONE;
                    mViewPager.setCurrentItem(0);
                } else if (tab == mTablayout.getTabAt(1)) {
                    save.setVisibility(View.GONE);
                    currentFragment = TWO;
                    mViewPager.setCurrentItem(1);
                } else if (tab == mTablayout.getTabAt(2)) {
                    save.setVisibility(View.VISIBLE);
                    currentFragment = THREE;
                    mViewPager.setCurrentItem(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_newprothree_back_arrow:
                onBackPressed();
                break;
            case R.id.save:
                // ONE posts "保存", TWO posts "保存1", and every other value, which here is THREE,
                // posts "保存2".
                if (currentFragment==ONE){
                    EventBus.getDefault().post(new LoginSuccessdEvent("保存"));
                }
                else
                    if (currentFragment==TWO){
                    EventBus.getDefault().post(new LoginSuccessdEvent("保存1"));
                }else {
                    EventBus.getDefault().post(new LoginSuccessdEvent("保存2"));
                }

                break;
        }
    }
}
