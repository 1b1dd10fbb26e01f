/*
 * Lists the travel guides of one theme and opens a guide's detail page on tap. initView binds the
 * views and sets up pull-to-refresh without load-more; initData attaches the adapter and click
 * handler and makes the first request. A successful reply clears and refills tempList, passes it
 * to the adapter and notifies it, so the rows and the click lookup stay on the same list.
 * Pull-down simply repeats the request.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.LVStrategyAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.AStrategyBeanM;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一个主题（参数 "themeid"）下的攻略，下拉刷新，点击进入攻略详情
 */
public class AStrategyFragment_M extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_strategy)
    ListView lvStrategy;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private LVStrategyAdapter adapter;
    /**
     * Shared between the adapter and the click handler; replies replace its contents, not the list
     * object itself.
     */
    private List<AStrategyBeanM.QueryThemeExperienceListBean> tempList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views become null here, and the success callback checks lvStrategy to skip work
        // once the view is gone.
        unbinder.unbind();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_a_strategy_m, null);
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setDelegate(this);
        // Passing false disables the pull-up footer, so only the pull-down header appears.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        return view;
    }

    @Override
    public void initData() {
        adapter = new LVStrategyAdapter(context);
        lvStrategy.setAdapter(adapter);
        lvStrategy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ExperienceInfoActivity.class);
                // The clicked row's position indexes tempList, which is the list the adapter was
                // last given.
                intent.putExtra("ExperienceInfoId", tempList.get(position).getExperienceId());
                startActivity(intent);
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        HashMap<String, String> map = new HashMap<>();
        // Depends on a themeid string in the arguments bundle; a fragment created without
        // arguments fails here.
        map.put("themeId", getArguments().getString("themeid"));
        LoadNet.getDataPost("https://api.travelguide.example/app/themeCtrl/queryThemeExperienceList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (lvStrategy == null) {
                    return;
                }
                AStrategyBeanM aStrategyBeanM = JSON.parseObject(json, AStrategyBeanM.class);
                tempList.clear();
                tempList.addAll(aStrategyBeanM.getQueryThemeExperienceList());
                // The refilled list is handed to the adapter before it is notified.
                adapter.setDatas(tempList);
                adapter.notifyDataSetChanged();
            }

            // Failures leave the list unchanged and show nothing to the user.
            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner ends immediately; the list updates later when the request returns.
        mRefreshLayout.endRefreshing();
        getDataFromNet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
