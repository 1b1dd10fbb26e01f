/*
 * Shows the experts of one theme in a grid and opens an expert's page on tap. initView inflates
 * the layout, binds the views and registers this fragment as the pull-to-refresh delegate;
 * initData then wires the grid to tempList and fires the first request. Each successful reply
 * clears and refills tempList in place and notifies the adapter, so the adapter and the click
 * handler share one list. Pull-down repeats the same request, and pull-up loading is off.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.GVContentAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.DaPeopleBeanM;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一个主题（参数 "themeid"）下的达人（一页6位），下拉刷新，点击进入达人主页
 */
public class AMasterFragment_M extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.gv_master_daren)
    GridView gvMasterDaren;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private GVContentAdapter adapter;
    /**
     * Handed to the adapter in initData and only cleared and refilled afterwards, so the adapter
     * keeps seeing the current contents.
     */
    private List<DaPeopleBeanM.QueryDaRenListBean> tempList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the success callback checks to drop
        // replies that arrive after the view is gone.
        unbinder.unbind();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_a_master_m, null);
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setDelegate(this);
        // The false argument turns off pull-up loading, in step with
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        return view;
    }

    @Override
    public void initData() {
        adapter = new GVContentAdapter(context, tempList, 0);
        gvMasterDaren.setAdapter(adapter);
        gvMasterDaren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, DaPeopleActivity.class);
                // position indexes tempList directly, since that is the list the adapter was built
                // on.
                intent.putExtra("iddaren", tempList.get(position).getDaRenId());
                startActivity(intent);
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        HashMap<String, String> map = new HashMap<>();
        // Requires an arguments bundle holding a themeid string; getArguments() is used without a
        // null check.
        map.put("themeId", getArguments().getString("themeid"));
        LoadNet.getDataPost("https://api.travelguide.example/app/themeCtrl/queryThemeDaRenList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (gvMasterDaren == null) {
                    return;
                }
                DaPeopleBeanM daPeopleBeanM = JSON.parseObject(json, DaPeopleBeanM.class);
                tempList.clear();
                tempList.addAll(daPeopleBeanM.getQueryDaRenList());
                adapter.notifyDataSetChanged();
            }

            // A failed request changes nothing: the grid keeps its previous contents.
            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner is closed at once rather than when the reply arrives; the request then runs
        // on in the background.
        mRefreshLayout.endRefreshing();
        getDataFromNet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
