/*
 * Shows the user's collected items on two pager tabs: the all list at position 0 and the invalid
 * list at position 1, whose tab title carries a count. onCreate builds the fragment and title
 * lists, gives them to the adapter and ties the TabLayout to the pager. Only then does it request
 * the collection list, because the reply handler and onResume both rewrite the title of tab 1,
 * which exists only after setupWithViewPager. Tab 1's count can also come from fragment1.tempList
 * in onResume or from getNumber. The edit button toggles a per-tab flag and posts an EventBus
 * event, and leaving a tab turns its edit mode off.
 */
package com.weltetor.ui.detailsinfo;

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
     * Parallel to list_title: the fragment at index i is shown under the title at index i, so both
     * lists must be filled in the same order.
     */
    private List<Fragment> list_fragment = new ArrayList<>();   //fragment队列
    private List<String> list_title = new ArrayList<>();        //标题队列
    private VptabAdapterM adapter;
    /**
     * Created with the activity and kept for its lifetime; the tab listener and onResume reach
     * into these same instances for data reloads, adapter flags and tempList.
     */
    private CollectionAllFragment fragment = new CollectionAllFragment();
    private CollectionInvalidFragment fragment1 = new CollectionInvalidFragment();
    /**
     * allNotEditing is the edit state of tab 0 and invalidNotEditing of tab 1. True means the tab is not editing, so the
     * next edit tap posts the start-editing event. Both reset to true when their tab is left.
     */
    private boolean allNotEditing = true, invalidNotEditing = true;//区分全部与失效状态
    /**
     * Empty until the network reply arrives, so the tab 1 title built in initTabLayout always
     * starts with a count of 0.
     */
    private List<CollectionAllBean.QueryProductCollectListBean> list = new ArrayList<>();//失效数据集合


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabLayout();
        addPartingLine();
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        // Must follow initTabLayout: the reply handler writes to getTabAt(1), which does not exist
        // before the tabs are created.
        initDataFromNet();
        initTabListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground. The count shown is the size
        // of fragment1.tempList at that moment, and it replaces any count written earlier.
        tabFindFragmentTitle.getTabAt(1).setText("失效（" + fragment1.tempList.size() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 页面layout
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    /**
     * tablayout监听事件
     */
    private void initTabListener() {
        tabFindFragmentTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each time a tab becomes selected, its fragment reloads from the network, so
                // switching back and forth repeats the request.
                switch (tabFindFragmentTitle.getSelectedTabPosition()) {
                    case 0:
                        fragment.initDataFromNet();
                        break;
                    case 1:
                        fragment1.initDataFromNet();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Turns off edit mode on the tab read from the selected position here. It resets
                // both the adapter flag and allNotEditing/invalidNotEditing, so the next edit tap starts editing again.
                switch (tabFindFragmentTitle.getSelectedTabPosition()) {
                    case 0:
                        fragment.adapter.setBoolean(true);
                        allNotEditing = true;
                        break;
                    case 1:
                        fragment1.adapter.setBoolean(true);
                        invalidNotEditing = true;
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initDataFromNet() {
        HashMap<String, String> map = new HashMap<>();  //请求参数
        // Every parameter value is a string; the request asks for page 1 with a page size of 999.
        map.put("loseStatus", "0");
        map.put("pageSize", "999");
        map.put("pageNo", "1");
        //全部请求数据
        LoadNet.getDataPost("https://api.travel-app.example/app/myCenterCtrl/queryProductCollectList.do", this, map, new LoadNetHttp() {


            /**
             * 成功后调用
             *
             * @param json
             */
            @Override
            public void success(String json) {
                CollectionAllBean collectionBean = JSON.parseObject(json, CollectionAllBean.class);
                // The reply replaces list, and its size becomes the tab 1 count; for example, a
                // reply with 3 entries shows 失效（3). On failure nothing changes, so the earlier
                // title stays.
                list = collectionBean.getQueryProductCollectList();
                tabFindFragmentTitle.getTabAt(1).setText("失效（" + list.size() + ")");
            }

            /**
             * 失败或出现异常后调用
             *
             * @param error
             */
            @Override
            public void failure(String error) {
            }

        });
    }

    private void initTabLayout() {
        //数据集合添加内容
        list_fragment.add(fragment);
        list_fragment.add(fragment1);

        //标题集合添加内容
        list_title.add("全部");
        list_title.add("失效(" + list.size() + ")");

        //判断加载模式  此处暂非动态 直接固定模式
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        //设置下标线长度
        tabFindFragmentTitle.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabFindFragmentTitle, 60, 60);
            }
        });
        //布局适配器 获取布局管理器， 数据集合， 标签集合
        adapter = new VptabAdapterM(getSupportFragmentManager(), list_fragment, list_title);
        //viewpager 使用适配器
        vpFindFragmentPager.setAdapter(adapter);
        //tablayout使用viewpager
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);

    }

    //设置tablayout下标线长度的方法
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the TabLayout's private mTabStrip field by reflection; getDeclaredField looks only
        // at the exact runtime class of tabs. A missing field or denied access only prints the
        // stack trace.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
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

        // Converts dip to pixels with the system display density and truncates: 60 dip becomes 120
        // px at density 2.0 and 90 px at density 1.5.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. The side margins
            // narrow each tab view, and with it the indicator drawn under it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //给TabLayout添加竖分割线
    private void addPartingLine() {
        // Child 0 of the TabLayout is taken as the tab strip. SHOW_DIVIDER_MIDDLE draws the
        // divider only between tabs, so the two tabs here get one divider.
        LinearLayout linearLayout = (LinearLayout) tabFindFragmentTitle.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));//自定义Drawable改变颜色
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.iv_return, R.id.tv_bianji, R.id.btn_qu_xiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_bianji: //全部编辑按钮
                isBianji();
                break;
        }
    }

    public void isBianji() {
        // Only position 0 is the all tab; any other position is handled as the invalid tab.
        int position = tabFindFragmentTitle.getSelectedTabPosition();
        if (position == 0) {
            if (allNotEditing) {
                // Each tap flips the flag and posts the matching event. Starting from true, the
                // first tap sets false and posts 编辑; the second sets true and posts 取消编辑. Tab 1
                // does the same with invalidNotEditing and the 编辑1 and 取消编辑1 texts.
                allNotEditing = allNotEditing ? false : true;
                EventBus.getDefault().post(new LoginSuccessdEvent("编辑"));
            } else {
                allNotEditing = allNotEditing ? false : true;
                EventBus.getDefault().post(new LoginSuccessdEvent("取消编辑"));
            }

        } else {

            if (invalidNotEditing) {
                invalidNotEditing = invalidNotEditing ? false : true;
                EventBus.getDefault().post(new LoginSuccessdEvent("编辑1"));
            } else {
                invalidNotEditing = invalidNotEditing ? false : true;
                EventBus.getDefault().post(new LoginSuccessdEvent("取消编辑1"));
            }

        }
    }

    /**
     * Lets other code set tab 1's count from a ready-made string, which is placed in the title as
     * given.
     */
    public void getNumber(String number) {
        tabFindFragmentTitle.getTabAt(1).setText("失效（" + number + ")");
    }
}
