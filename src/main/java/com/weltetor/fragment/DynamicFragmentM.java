/*
 * Shows a paged feed of expert posts, where each item offers three taps that open an expert's
 * page, a guide, or a product. Paging state lives in two fields: pageno, the page to request, and
 * isRefreshingAndMore, which tells the success callback whether to replace or append. Pull-down
 * and retry reset both to page 1 and replace, while pull-up advances pageno and appends. After
 * each reply the empty view switches between no-data, content and network-error states.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.LVDyanmicAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.DynamicBeanM;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.NetErrorCheck;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 达人动态：每条是一位达人、他的一篇攻略和一个作品（产品）。下拉刷新第1页，上拉加载下一页（每页10条）。
 */
public class DynamicFragmentM extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener {
    @BindView(R.id.lv_dynmic)
    ListView lvDynmic;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    Unbinder unbinder;

    private LVDyanmicAdapter adapter;
    private List<DynamicBeanM.QueryDongTaiListBean> tempList = new ArrayList<>();
    /**
     * true：返回的数据替换列表（首次、下拉）；false：追加（上拉）
     */
    private boolean isRefreshingAndMore = true;
    /**
     * Page number sent to the server, starting at 1; load-more increments it before the request
     * goes out.
     */
    private int pageno = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is how the callbacks below tell that the view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_dynamic_m, null);
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout();
        empty_view.bind(mRefreshLayout).setRetryListener(this);
        empty_view.loading();
        //初始化小环动画
        lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
        // The ring animation runs until the success callback stops it; retry starts it again.
        lvCircularSmile.startAnim(5000);
        return view;
    }

    @Override
    public void initData() {
        adapter = new LVDyanmicAdapter(context);
        lvDynmic.setAdapter(adapter);
        //达人 → 达人主页
        adapter.setOnItemClickListener(new LVDyanmicAdapter.OnItemDaRenClick() {
            @Override
            public void onItemDaRenIdClick(String daRenId) {
                Intent intent = new Intent(context, DaPeopleActivity.class);
                intent.putExtra("iddaren", daRenId);
                startActivity(intent);
            }
        });
        //攻略 → 攻略详情
        adapter.setOnItemgonglueClickListener(new LVDyanmicAdapter.OnItemgonglueClickListener() {
            @Override
            public void onItemDaRengonglueClick(String gonglueId) {
                Intent intent = new Intent(context, ExperienceInfoActivity.class);
                intent.putExtra("ExperienceInfoId", gonglueId);
                startActivity(intent);
            }
        });
        //作品 → 产品详情
        adapter.setOnItemzuopinClickListener(new LVDyanmicAdapter.OnItemzuopinClickListener() {
            @Override
            public void onItemchanpinxiangqinClick(String productId) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("proId", productId);
                startActivity(intent);
            }
        });
        getDataFromNet();
    }

    /**
     * 请求网络数据（第 pageno 页）
     */
    private void getDataFromNet() {
        HashMap<String, String> map = new HashMap<>();
        // Page size is fixed at 10, sent as a string together with the page number.
        map.put("pageSize", 10 + "");
        map.put("pageNo", pageno + "");
        LoadNet.getDataPost("https://api.travelhost.example/app/daRenCtrl/queryDongTaiList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // 页面已销毁就不再处理
                if (empty_view == null) {
                    return;
                }
                lvCircularSmile.stopAnim();
                // Called on every success, even after a pull-down, so any pending load-more footer
                // is cleared.
                mRefreshLayout.endLoadingMore();
                DynamicBeanM dynamicBeanM = JSON.parseObject(json, DynamicBeanM.class);
                List<DynamicBeanM.QueryDongTaiListBean> list = dynamicBeanM.getQueryDongTaiList();
                // A refresh replaces the list even when the page is empty; a load-more appends a
                // non-empty page; an empty load-more leaves the list as it is and tells the user
                // everything is loaded.
                if (isRefreshingAndMore) {
                    tempList.clear();
                    tempList.addAll(list);
                } else if (list.size() > 0) {
                    tempList.addAll(list);
                } else {
                    ToastUtil.showShortToast("已经全部加载完毕");
                }
                // The empty state depends on the whole accumulated list, not on the last page, so
                // an empty extra page still shows the existing content.
                if (tempList.size() == 0) {
                    empty_view.nodata();
                } else {
                    empty_view.success();
                }
                // The adapter is given the updated tempList after every reply.
                adapter.setData(tempList);
            }

            @Override
            public void failure(String error) {
                // On failure the list is kept, but the empty view switches to the network-error
                // state.
                if (empty_view != null) {
                    mRefreshLayout.endLoadingMore();
                    empty_view.errorNet();
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner is closed before the request; the reply updates the list later.
        mRefreshLayout.endRefreshing();
        // When offline, no request is made and the page shows the network-error state.
        if (NetErrorCheck.isNetworkAvailable(context)) {
            isRefreshingAndMore = true;
            pageno = 1;
            getDataFromNet();
        } else {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            empty_view.errorNet();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetErrorCheck.isNetworkAvailable(context)) {
            isRefreshingAndMore = false;
            pageno = pageno + 1;
            getDataFromNet();
            // Returning true keeps the load-more footer visible until endLoadingMore runs in
            // either callback.
            return true;
        }
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        // false tells the refresh layout not to enter the loading-more state.
        return false;
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // true enables the pull-up footer that drives onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    @Override
    public void retry() {
        // Retry from the error view goes back to the loading state and fetches page 1 again.
        empty_view.loading();
        lvCircularSmile.startAnim(5000);
        isRefreshingAndMore = true;
        pageno = 1;
        getDataFromNet();
    }
}
