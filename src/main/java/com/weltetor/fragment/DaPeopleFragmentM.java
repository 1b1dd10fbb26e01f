/*
 * Shows experts in four categories, one per theme id from 1 to 4, each in its own ViewPager with a
 * dot row beneath. initData fires four independent requests, and each reply builds pages for its
 * category in initPager, where every page is a ContentFragment given the whole category as JSON
 * plus its page index. Dots are rebuilt per category and follow the pager through a page-change
 * listener. The categories fill in whatever order their replies arrive.
 */
package com.weltetor.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.DaPeopleBeanM;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.HxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按分类看达人：亲子、户外、摄影、游学四类（主题1～4），每类一个分页，每页6位，下面的圆点标出当前页。
 */
public class DaPeopleFragmentM extends BaseFragmentM {
    @BindView(R.id.vp_qinzidaren)
    ViewPager vpQinzidaren;
    @BindView(R.id.ll_dot_qinzidaren)
    LinearLayout llDotQinzidaren;
    @BindView(R.id.vp_huawaidaren)
    ViewPager vpHuawaidaren;
    @BindView(R.id.ll_dot_huawaidaren)
    LinearLayout llDotHuawaidaren;
    @BindView(R.id.vp_sheyingdaren)
    ViewPager vpSheyingdaren;
    @BindView(R.id.ll_dot_sheyingdaren)
    LinearLayout llDotSheyingdaren;
    @BindView(R.id.vp_youxue)
    ViewPager vpYouXuedaren;
    @BindView(R.id.ll_dot_renwendaren)
    LinearLayout llDotRenwendaren;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the callback takes a null vpQinzidaren to mean the view
        // is gone, which covers all four pagers because they are bound and unbound together.
        unbinder.unbind();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_da_people_m, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The pager and dot row are passed in, so one request method and one callback serve all
        // four categories.
        getDataFromNet("1", vpQinzidaren, llDotQinzidaren);
        getDataFromNet("2", vpHuawaidaren, llDotHuawaidaren);
        getDataFromNet("3", vpSheyingdaren, llDotSheyingdaren);
        getDataFromNet("4", vpYouXuedaren, llDotRenwendaren);
    }

    /**
     * 请求一类（主题）的达人，放进它的分页
     */
    private void getDataFromNet(String themeId, final ViewPager viewPager, final LinearLayout dotLayout) {
        HashMap<String, String> map = new HashMap<>();
        map.put("themeId", themeId);
        LoadNet.getDataPost("https://api.travelhost.example/app/themeCtrl/queryThemeDaRenList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // 页面已销毁就不再处理
                if (vpQinzidaren == null) {
                    return;
                }
                DaPeopleBeanM daPeopleBeanM = JSON.parseObject(json, DaPeopleBeanM.class);
                initPager(daPeopleBeanM.getQueryDaRenList(), viewPager, dotLayout);
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    private void initPager(List<DaPeopleBeanM.QueryDaRenListBean> list, ViewPager viewPager, final LinearLayout dotLayout) {
        // Serialized once and shared by every page; each page receives the full list and its own
        // index.
        String listJson = JSON.toJSONString(list);
        // Ceiling of size / 6: 13 experts give (13 + 5) / 6 = 3 pages, 12 give 2, and 0 give 0
        // pages and no dots.
        int pages = (list.size() + 5) / 6;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Old dots are removed first so a later reply does not add to an existing row.
        dotLayout.removeAllViews();
        for (int i = 0; i < pages; i++) {
            fragments.add(ContentFragment.newInstance(listJson, i));
            titles.add((i + 1) + "");
            ImageView dot = new ImageView(context);
            // Dots are 8dp squares with 4dp margins on each side, converted to pixels by
            // HxUtils.Dp2Px.
            int size = HxUtils.Dp2Px(context, 8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(lp);
            dot.setImageResource(R.drawable.talent_dot);
            // Only the first dot starts selected, matching the pager's initial page 0.
            dot.setSelected(i == 0);
            dotLayout.addView(dot);
        }
        // Uses the child fragment manager because the page fragments live inside this fragment.
        viewPager.setAdapter(new VptabAdapterM(getChildFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotLayout.getChildCount(); i++) {
                    // Exactly one dot ends up selected: the one at the new page index.
                    dotLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }
}
