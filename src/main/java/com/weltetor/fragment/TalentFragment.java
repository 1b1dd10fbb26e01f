/*
 * Builds the Talent tab as a fixed two-tab pager: a dynamics page and a by-category page. setup
 * creates both child fragments and their titles, gives them to a VptabAdapterM on the child
 * fragment manager and links the TabLayout to the ViewPager.
 */
package com.weltetor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人
 */
public class TalentFragment extends BaseFragment {
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vpFindFragmentPager;

    private List<Fragment> list_fragment;   //fragment队列
    /**
     * Created once per fragment instance, so it outlives the view and is cleared in setup before
     * the titles are added.
     */
    private ArrayList<String> list_title = new ArrayList<>();   //标题队列

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent;
    }

    /**
     * 两页：达人动态、按分类看达人
     */
    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        list_fragment = new ArrayList<>();
        list_fragment.add(new DynamicFragmentM());
        list_fragment.add(new DaPeopleFragmentM());
        // Without the clear, a second setup on the same instance would leave four titles for two
        // pages.
        list_title.clear();
        list_title.add(getString(R.string.talent_tab_dynamic));
        list_title.add(getString(R.string.talent_tab_daren));
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager is used because the pages are nested inside this fragment.
        VptabAdapterM adapter = new VptabAdapterM(getChildFragmentManager(), list_fragment, list_title);
        vpFindFragmentPager.setAdapter(adapter);
        //tablayout使用viewpager
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
    }
}
