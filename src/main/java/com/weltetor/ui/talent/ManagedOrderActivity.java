/*
 * Shows five pages of ManagedOrderFragment under a fixed TabLayout and asks each page to reload
 * when it is selected. setup() builds the title list, and initFragment() then pairs each title
 * with one of five ready-made fragments. It passes both lists to VptabAdapterM and links the tabs
 * to the ViewPager. The page-change listener maps the selected position 0 to 4 to the matching
 * fragment and passes that tab's title to shuaxinShuJu. Titles, fragments and the switch cases
 * must therefore stay in the same order.
 */
package com.weltetor.ui.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseActivity;
import com.weltetor.fragment.ManagedOrderFragment;
import com.weltetor.widget.ExpandViewRect;

import java.util.ArrayList;

public class ManagedOrderActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    /**
     * titles and fragments are parallel lists, in which entry i of each describes tab i.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The five fragments are created with the activity, so initFragment and the page listener
     * refer to the same instances.
     */
    private ManagedOrderFragment fragment1 = new ManagedOrderFragment();
    private ManagedOrderFragment fragment2 = new ManagedOrderFragment();
    private ManagedOrderFragment fragment3 = new ManagedOrderFragment();
    private ManagedOrderFragment fragment4 = new ManagedOrderFragment();
    private ManagedOrderFragment fragment5 = new ManagedOrderFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.manager_order_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Keeps one page on each side of the current page alive inside the pager.
        vpView.setOffscreenPageLimit(1);

        // Enlarges the return icon's touch area by 20 on each side through ExpandViewRect.
        ExpandViewRect.expandViewTouchDelegate(ivReturn, 20, 20, 20, 20);
        initTavlayout();

        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        if (fragment1!=null){
                            fragment1.shuaxinShuJu("全部订单");
                        }
                        break;
                    case 1:
                        if (fragment2!=null){
                            fragment2.shuaxinShuJu("待支付");
                        }
                        break;
                    case 2:
                        if (fragment3!=null){
                            fragment3.shuaxinShuJu("待确认");
                        }
                        break;
                    case 3:
                        if (fragment4!=null){
                            fragment4.shuaxinShuJu("完成");
                        }
                        break;
                    case 4:
                        if (fragment5!=null){
                            fragment5.shuaxinShuJu("取消");
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTavlayout() {
        titles.add("全部订单");
        titles.add("待支付");
        titles.add("待确认");
        titles.add("完成");
        titles.add("取消");
        initFragment();
    }

    /**
     * The loop runs titles.size() times, which is five, and only cases 0 to 4 add a fragment. A
     * sixth title would add no fragment, and the two lists would then differ in length.
     */
    private void initFragment() {
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            // Only the first fragment gets its title under "tablayout", and every other fragment
            // gets an empty string. For example, i=0 stores titles.get(0), while i=3 stores "".
            bundle.putString("tablayout", i == 0 ? titles.get(i) : "");
            switch (i) {
                case 0:
                    fragment1.setArguments(bundle);
                    fragments.add(fragment1);
                    break;
                case 1:
                    fragment2.setArguments(bundle);
                    fragments.add(fragment2);
                    break;
                case 2:
                    fragment3.setArguments(bundle);
                    fragments.add(fragment3);
                    break;
                case 3:
                    fragment4.setArguments(bundle);
                    fragments.add(fragment4);
                    break;
                case 4:
                    fragment5.setArguments(bundle);
                    fragments.add(fragment5);
                    break;
            }
        }

            // Fixed mode gives every tab a share of the width instead of making the strip scroll.
            tabs.setTabMode(TabLayout.MODE_FIXED);
            VptabAdapterM mAdapter = new VptabAdapterM(getSupportFragmentManager(), fragments, titles);
            vpView.setAdapter(mAdapter);
            // TabLayout builds its tabs from the pager's adapter, so the adapter has to be set
            // before this call.
            tabs.setupWithViewPager(vpView);
            // The pager does not report its initial page through onPageSelected, so the first
            // page's load is started here directly.
            fragment1.shuaxinShuJu("全部订单");
        }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }
}
