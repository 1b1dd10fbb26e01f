/*
 * Lists the products of one theme and opens a product's detail page on tap. initView binds the
 * views and installs the pull-to-refresh header with loading-more disabled; initData attaches the
 * adapter and click handler, then requests the list. Each successful reply clears and refills
 * tempList and hands it to the adapter, so the rows and the click handler read the same data.
 * Pull-down repeats the request.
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
import com.weltetor.adapter.LVProductSonAdapterM;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.AProductBeanM;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一个主题（参数 "themeid"）下的产品，下拉刷新，点击进入产品详情
 */
public class AProductFragment_M extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_product_son)
    ListView lvProductSon;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private LVProductSonAdapterM adapter;
    /**
     * Refilled in place after each reply; clicks look up the product here by list position.
     */
    private List<AProductBeanM.QueryThemeProductListBean> tempList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound ListView is null, and the success callback uses that to ignore
        // late replies.
        unbinder.unbind();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_a_product_m, null);
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setDelegate(this);
        // false means pull-up loading is off, so only pull-down refresh is used.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        return view;
    }

    @Override
    public void initData() {
        adapter = new LVProductSonAdapterM(context);
        lvProductSon.setAdapter(adapter);
        lvProductSon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // position is taken as an index into tempList, the list given to the adapter.
                intent.putExtra("proId", tempList.get(position).getProductId());
                startActivity(intent);
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        HashMap<String, String> map = new HashMap<>();
        // getArguments() must return a bundle carrying themeid; there is no fallback value.
        map.put("themeId", getArguments().getString("themeid"));
        LoadNet.getDataPost("https://api.travelguide.example/app/themeCtrl/queryThemeProductList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (lvProductSon == null) {
                    return;
                }
                AProductBeanM aProductBeanM = JSON.parseObject(json, AProductBeanM.class);
                tempList.clear();
                tempList.addAll(aProductBeanM.getQueryThemeProductList());
                // The adapter receives the refilled tempList after every reply.
                adapter.setDatas(tempList);
                adapter.notifyDataSetChanged();
            }

            // On failure the list keeps its previous contents and no message is shown.
            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Closes the spinner right away; the reply updates the list whenever it arrives.
        mRefreshLayout.endRefreshing();
        getDataFromNet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
