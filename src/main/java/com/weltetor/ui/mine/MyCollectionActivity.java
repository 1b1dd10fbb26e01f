/*
 * Shows the user's collections as two tabs, each backed by a fragment, in a NoScrollViewPager
 * driven by a TabLayout. setup first adds divider lines to the tab strip, then initTabLayout
 * builds the pages and titles, sends a count request whose reply rewrites the second tab's title,
 * and posts a reflective resize of the tab views. The edit button posts an EventBus message chosen
 * by the selected tab and by notEditing, then flips that flag.
 */
package com.weltetor.ui.mine;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.CollectionAllBean;
import com.weltetor.fragment.CollectionAllFragment;
import com.weltetor.fragment.CollectionInvalidFragment;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_FindFragment_pager)
    NoScrollViewPager vpFindFragmentPager;
    /**
     * One flag for both tabs: true while not editing, and it flips on every edit-button click
     * whichever tab is selected.
     */
    private boolean notEditing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The divider settings go on the strip before any tab exists and still apply to the tab
        // views that setupWithViewPager adds later.
        addPartingLine();
        map = new HashMap<>();
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        initTabLayout();
    }
    private CollectionAllFragment fragment;

    private CollectionInvalidFragment fragment1;
    private List<Fragment> list_fragment;//定义要装fragment的列表
    private List<String> list_title;//tab名的列表
    /**
     * An int field, so it reads 0 until a reply has been handled.
     */
    private int length;
    private HashMap map;
    // 请求为异步，返回的是上次查询到的数量；回来后标签再设一次
    private String getGeShu() {
        // Asks for one page of size 999 with loseStatus "0"; the tab label uses the size of that
        // returned list.
        HashMap<String, String> map = new HashMap<>();
        map.put("loseStatus", "0");
        map.put("pageSize", "999");
        map.put("pageNo", "1");
        LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/queryProductCollectList.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                CollectionAllBean collectionAllBean = JSON.parseObject(context, CollectionAllBean.class);
                length = collectionAllBean.getQueryProductCollectList().size();
                // Index 1 is the second tab, so 3 returned items turn its title into "失效( 3 )".
                tabFindFragmentTitle.getTabAt(1).setText("失效( " + length + " )");
            }

            @Override
            public void failure(String error) {

            }
        });

        // With no reply handled yet, length is still 0 and the first title reads "失效( 0 )".
        return length + "";

    }

    /**
     * Fragments and titles are added in matching order, because the adapter pairs them by position
     * and getGeShu's callback expects the second tab at index 1.
     */
    private void initTabLayout() {

        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        fragment = new CollectionAllFragment();

        fragment1 = new CollectionInvalidFragment();




    list_fragment.add(fragment);
    list_fragment.add(fragment1);
    list_title.add("全部");
    list_title.add("失效( " + getGeShu() + " )");

    tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
    // Posted so that setIndicator runs after this method returns, when setupWithViewPager below
    // has filled the strip with tab views; run at once, it would find no children to resize.
    tabFindFragmentTitle.post(new Runnable() {
        @Override
        public void run() {
            setIndicator(tabFindFragmentTitle, 60, 60);
        }
    });
    VptabAdapterM adapter = new VptabAdapterM(getSupportFragmentManager(), list_fragment, list_title);
    vpFindFragmentPager.setAdapter(adapter);
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
}

    /**
     * 设置下划线宽度：
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Works only while TabLayout declares a field with this exact name.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, and the cast drops any fraction;
        // for example, 60 dip at density 1.5 gives 90 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the space left after margins equally: for two tabs with
            // 90 px on each side, each tab gets (W − 360) / 2.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Treats the TabLayout's first child as the LinearLayout that holds the tab views;
     * SHOW_DIVIDER_MIDDLE draws only between tabs.
     */
    private void addPartingLine() {
        LinearLayout linearLayout = (LinearLayout) tabFindFragmentTitle.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }
    /**
     * Clicks on iv_return, tv_bianji and btn_qu_xiao all arrive here, and the switch acts on the
     * first two.
     */
    @OnClick({R.id.iv_return, R.id.tv_bianji, R.id.btn_qu_xiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_bianji:
                int k = tabFindFragmentTitle.getSelectedTabPosition();

                // Example: a click on tab 0 posts "编辑" and sets the flag to false; switching to
                // tab 1 and clicking again posts "取消编辑1".
                if (notEditing) {

                    if(k==0) {
                        EventBus.getDefault().post(new LoginSuccessdEvent("编辑"));
                    }else if (k==1) {
                        EventBus.getDefault().post(new LoginSuccessdEvent("编辑1"));
                    }
                    notEditing=!notEditing;
                } else {

                    if(k==0) {
                        EventBus.getDefault().post(new LoginSuccessdEvent("取消编辑"));
                    }else if (k==1) {
                        EventBus.getDefault().post(new LoginSuccessdEvent("取消编辑1"));
                    }
                    notEditing=!notEditing;
                }
                break;


        }
    }
}
