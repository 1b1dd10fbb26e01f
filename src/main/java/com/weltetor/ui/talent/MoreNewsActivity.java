/*
 * Shows a paged list of messages fetched from a server, with pull-to-refresh and load-more driven
 * by BGARefreshLayout. An EmptyView shows the loading, no-data and network-error states. setup()
 * binds the adapter and empty view and fetches page 1. Refresh resets mCurrentPage to 1 and sets
 * refreshOrLoad to true, while load-more adds one to the page and sets it to false. Both call
 * getDataFromNet after a one-second background pause. The success callback uses refreshOrLoad to
 * either replace or extend tempMessageList, which backs both the adapter and the item clicks.
 */
package com.weltetor.ui.talent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.LVMoreNewsAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.MoreNewsBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener {

    @BindView(R.id.iv_morenews_return)
    ImageView ivMorenewsReturn;
    @BindView(R.id.lv_more_news)
    ListView lvMoreNews;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    private LVMoreNewsAdapter adapter;
    /**
     * A 1-based page number sent as pageNo. Each load-more adds one, and each refresh resets it to
     * 1.
     */
    private int mCurrentPage = 1;
    private boolean refreshOrLoad = true;//true:刷新 false：加载
    /**
     * Request parameters, rebuilt on every fetch.
     */
    private HashMap map;
    /**
     * messageList holds only the most recent page received. tempMessageList accumulates every page
     * shown, and it is what the adapter and the click handler read.
     */
    private List<MoreNewsBean.MessageListBean> messageList = new ArrayList<>();
    private List<MoreNewsBean.MessageListBean> tempMessageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.more_news_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ExpandViewRect.expandViewTouchDelegate(ivMorenewsReturn,20,20,20,20);
        initRefreshLayout(mRefreshLayout);
        adapter = new LVMoreNewsAdapter(this);
        lvMoreNews.setAdapter(adapter);
        // Binds the empty view to the list and has it call retry() on this activity when the user
        // retries after an error.
        emptyView.bind(lvMoreNews).setRetryListener(this);
        emptyView.loading();
        getDataFromNet();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests one page of 10 items for mCurrentPage. For example, after two load-mores following
     * the first fetch, pageNo is "3".
     */
    private void getDataFromNet() {
        map = new HashMap();
        map.put("pageSize","10");
        map.put("pageNo",""+mCurrentPage);
        LoadNet.getDataPost("https://api.service.example/dr/homeCtrl/getDaRenMessageList.do", MoreNewsActivity.this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // If emptyView is null by the time the response arrives, the whole result is
                // ignored.
                if (emptyView!=null){
                    emptyView.success();
                    MoreNewsBean moreNewsBean = JSON.parseObject(json, MoreNewsBean.class);
                    messageList = moreNewsBean.getMessageList();
                    // Only an empty first page switches to the no-data state. An empty later page
                    // only triggers the toast below.
                    if (messageList.size() == 0 && mCurrentPage==1) {
                        emptyView.nodata();
                    }
                    // A refresh replaces the contents, while a load-more appends, so the list
                    // grows by up to 10 rows per page. For example, pages 1 and 2 with 10 items
                    // each give 20 rows.
                    if (refreshOrLoad) {
                        tempMessageList.clear();
                        tempMessageList.addAll(messageList);
                    } else {
                        if (messageList.size() == 0) {
                            Toast.makeText(MoreNewsActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                        tempMessageList.addAll(messageList);
                    }
                    adapter.setData(tempMessageList);
                    // The item listener is replaced on every response. It reads tempMessageList by
                    // position, matching the data just handed to the adapter, and sends the item's
                    // id as "StrId" with fromWhere false to NewsDetailActivity.
                    lvMoreNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(MoreNewsActivity.this, NewsDetailActivity.class);
                            intent.putExtra("StrId",tempMessageList.get(position).getId());
                            intent.putExtra("fromWhere",false);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void failure(String error) {
                // Any failure, including one during a load-more, puts the empty view into its
                // network-error state.
                emptyView.errorNet();
            }
        });
    }

    @OnClick(R.id.iv_morenews_return)
    public void onClick() {
        finish();
    }

    /**
     * Makes this activity the layout's delegate, so that pull and load-more gestures arrive at the
     * two callbacks below.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no connected network, the refresh indicator is stopped at once and nothing is
        // fetched.
        if (isNetworkAvailable(MoreNewsActivity.this)) {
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
                    // The indicator is ended before the request starts, so it does not wait for
                    // the response.
                    mRefreshLayout.endRefreshing();
                    refreshOrLoad = true;
                    mCurrentPage = 1;
                    getDataFromNet();
                }
            }.execute();
        } else {
            Toast.makeText(MoreNewsActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Reports whether a delayed fetch was scheduled, so it is true when a network is connected
        // and false otherwise.
        boolean loadingStarted = false;
        if (isNetworkAvailable(MoreNewsActivity.this)) {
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
                    mRefreshLayout.endLoadingMore();
                    // The page counter advances before the fetch, so the request asks for the page
                    // after the last one loaded.
                    mCurrentPage += 1;
                    refreshOrLoad = false;
                    getDataFromNet();
                }
            }.execute();
            loadingStarted = true;
        } else {
            Toast.makeText(MoreNewsActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
             // When offline, load-more also switches the empty view to its error state, which the
             // refresh path does not do.
             emptyView.errorNet();
            mRefreshLayout.endLoadingMore();
        }
        return loadingStarted;
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. It returns
     * false when the connectivity service is absent, when the array is null or empty, or when no
     * entry is connected.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    @Override
    public void retry() {
        emptyView.loading();
        lvCircularSmile.startAnim(5000);
        getDataFromNet();
    }
}
