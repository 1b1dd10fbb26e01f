/*
 * Shows the user's orders in a RecyclerView inside a BGARefreshLayout, ten per page. Each onResume
 * resets paging, and one second later newData fetches page 1. The adapter shows that page, and it
 * also seeds mRefreshData. Each load-more fetches the next page, appends it to mRefreshData and
 * hands that list to the adapter. Pull-to-refresh and load-more both wait one second on a
 * background thread first. EmptyView shows the loading, no-data and network-error states, and its
 * retry reloads page 1.
 */
package com.weltetor.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.MyOrderAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.OrderInfoBean;
import com.weltetor.domain.OrderInfosBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.MainActivity;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;
import com.weltetor.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener {
    /**
     * True until the first non-empty page loads after onResume or a refresh; while true, that page
     * replaces what mRefreshData held.
     */
    private boolean firstIn = true;
    @BindView(R.id.iv_myorder_back_arrow)
    ImageView iv_myorder_back_arrow;
    @BindView(R.id.rcl_my_order)
    RecyclerView rcl_my_order;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_loadmore)
    TextView tv_loadmore;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;


    /**
     * The page last asked for. newData sets it to 1, and load-more adds 1 before its request and
     * takes it back on an empty page or a failure.
     */
    private int mCurrentPage;
    /**
     * The page from the latest reply; after newData the adapter shows this very list.
     */
    private List<OrderInfosBean> mData;
    /**
     * Every page loaded since the last page-1 load, in order; load-more hands this list to the
     * adapter.
     */
    private List<OrderInfosBean> mRefreshData;
    private LinearLayoutManager mLayoutManager;
    private MyOrderAdapter mMyOrderAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after setup on first start, so this delayed call is the first
        // load; coming back to the screen drops appended pages and reloads page 1.
        mCurrentPage = 1;
        firstIn = true;
        mRefreshData = new ArrayList<>();
        // new Handler() uses the looper of the thread running onResume, so newData starts on the
        // main thread 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newData();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_myorder_back_arrow);
        ExpandViewRect.expandViewTouchDelegate(iv_myorder_back_arrow, 10, 10, 10, 10);

        empty_view.bind(mRefreshLayout).setRetryListener(this);


        // Stays in the loading state until a reply switches empty_view to success, nodata or
        // errorNet.
        empty_view.loading();
        //设置加载动画颜色
        lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
        //开启动画
        lvCircularSmile.startAnim(5000);

        mRefreshData = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        // One adapter serves the whole life of the activity; the loads only swap its data list.
        mMyOrderAdapter = new MyOrderAdapter(this);
        rcl_my_order.setLayoutManager(mLayoutManager);
        rcl_my_order.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.homepage_bg)));
        initRefreshLayout(mRefreshLayout);
    }

    private void newData() {
        mCurrentPage = 1;
        firstIn = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNo", "" + mCurrentPage);

        LoadNet.getDataPost("https://api.travel-service.example/app/orderCtrl/findCustOrderInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                OrderInfoBean myOrder = JSON.parseObject(context, OrderInfoBean.class);
                // A reply with any other status leaves the list and empty_view as they were.
                if (myOrder.getStatus().equals("1")) {
                    mData = new ArrayList<>();
                    mData = myOrder.getOrderInfos();
                    if (mData.size() != 0) {
                        empty_view.success();
                        mMyOrderAdapter.setData(mData);
                        // Example: 10 orders arrive, so the adapter shows them and mRefreshData
                        // becomes a separate list holding the same 10.
                        if (firstIn) {
                            // Page 1 replaces mRefreshData, so that load-more pages are added after
                            // it and not after older pages.
                            mRefreshData = new ArrayList<>(mData);
                        }
                        firstIn = false;
                        // Setting the adapter on every page-1 reply also attaches it on the first
                        // reply.
                        rcl_my_order.setAdapter(mMyOrderAdapter);
                        mMyOrderAdapter.notifyDataSetChanged();
                    } else {

                        // An empty page 1 shows the no-data view and leaves mRefreshData
                        // unchanged.
                        if (mCurrentPage == 1) {

                            empty_view.nodata();

                        }
                    }
                }
            }

            @Override
            public void failure(String error) {

                // A failed load shows the network-error view, whose retry listener is this
                // activity.
                empty_view.errorNet();
                Toast.makeText(MyOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 设置整个加载更多控件的背景颜色资源 id
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_myorder_back_arrow:
                // Opens MainActivity; this activity is not finished here.
                startActivity(new Intent(MyOrderActivity.this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (isNetworkAvailable(this) == true) {
            // Sleeps 1 s off the main thread. onPostExecute then runs on the main thread, closes
            // the header before the reply arrives and reloads page 1.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    mRefreshLayout.endRefreshing();
                    newData();

                }
            }.execute();
        } else {

            // When offline, no request is sent: the error view shows and the header closes at
            // once.
            empty_view.errorNet();
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when a network is found, telling BGARefreshLayout that a load-more is
        // under way; false keeps the footer from staying open.
        boolean isLoadSuccess = false;
        if (isNetworkAvailable(this)) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    mCurrentPage++;
                    // The footer closes before the request is sent, not when the reply arrives.
                    mRefreshLayout.endLoadingMore();
                    Map<String, String> map = new HashMap<>();
                    map.put("pageSize", "10");
                    map.put("pageNo", mCurrentPage + "");
                    LoadNet.getDataPost("https://api.travel-service.example/app/orderCtrl/findCustOrderInfo.do", MyOrderActivity.this, map, new LoadNetHttp() {
                        @Override
                        public void success(String context) {
                            OrderInfoBean myOrder = JSON.parseObject(context, OrderInfoBean.class);
                            if (myOrder.getStatus().equals("1")) {
                                mData = new ArrayList<>();
                                mData = myOrder.getOrderInfos();
                                if (mData.size() != 0) {
                                    // Example: page 1 held 10 orders and page 2 brings 4, so
                                    // mRefreshData holds 14 and the adapter shows all 14.
                                    mRefreshData.addAll(mData);
                                    mMyOrderAdapter.setData(mRefreshData);
                                    mMyOrderAdapter.notifyDataSetChanged();
                                } else {
                                    // No such page yet: the next load-more asks for it again.
                                    mCurrentPage--;
                                    ToastUtil.showShortToast("已经到底了!");
                                }

                            }
                        }

                        @Override
                        public void failure(String error) {
                            // The page was not loaded: the next load-more asks for it again.
                            mCurrentPage--;
                            Toast.makeText(MyOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }.execute();
            isLoadSuccess = true;
        } else {

            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();

        }
        return isLoadSuccess;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when no
     * ConnectivityManager is found or the manager lists no networks.
     */
    public boolean isNetworkAvailable(Activity activity) {

        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）

        ConnectivityManager connectivityManager = (ConnectivityManager) context

                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {

            return false;

        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {

// 判断当前网络状态是否为连接状态
                    if
                            (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void retry() {
        // Puts the list area back into the loading state with its animation before page 1 is
        // fetched again.
        empty_view.loading();
        lvCircularSmile.startAnim(5000);
        newData();
    }
}
