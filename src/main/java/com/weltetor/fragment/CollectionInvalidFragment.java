/*
 * Shows a paged list of collected products, fetched with loseStatus "0", in a ListView inside a
 * pull-to-refresh layout, with an EmptyView for the loading, empty and network-error states.
 * initView binds the views and registers for EventBus, and initData creates the adapter and
 * fetches page 1. The refresh, load-more, retry and event handlers all set pageno and
 * isLodeMore_or_Refresh and then call initDataFromNet, whose success callback reads both to either
 * replace or append the rows. tempList holds the rows shown, supplies the count reported to
 * MyCollectionActivity and decides whether edit events are acted on. In edit mode a cancel button
 * posts the adapter's selected ids to a cancel endpoint, and the back key leaves edit mode.
 */
package com.weltetor.fragment;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.LVcollectionAllAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.CollectionAllBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.detailsinfo.MyCollectionActivity;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 失效状态
 */
public class CollectionInvalidFragment extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate,EmptyView.RetryListener {
    @BindView(R.id.lv_collection_all)
    ListView lvCollectionAll;
    /**
     * Set in initView and released in onDestroyView; unbinding sets the bound view fields to null,
     * and the network callbacks check for that before they touch the UI.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.btn_qu_xiao)
    Button btnQuXiao;

    public LVcollectionAllAdapter adapter;
    /**
     * Holds only the rows of the most recent response; each successful fetch replaces it with the
     * parsed page.
     */
    private List<CollectionAllBean.QueryProductCollectListBean> list = new ArrayList<>();
    /**
     * Rows currently shown: after a refresh it is the same list object as the page just loaded,
     * and after a load-more it grows by the new page. Its size is what MyCollectionActivity
     * receives, and while it is empty onEventMainThread ignores every event.
     */
    public List<CollectionAllBean.QueryProductCollectListBean> tempList = new ArrayList<>();
    /**
     * Reset to 1 by a refresh and by the refresh event, and incremented by load-more; retry reuses
     * whatever value was last set.
     */
    private int pageno = 1;//页码
    /**
     * true makes the next response replace the shown rows and false makes it append them; it is
     * set just before each initDataFromNet call.
     */
    private boolean isLodeMore_or_Refresh = true;
    /**
     * Rebuilt on every initDataFromNet call, so it only holds the parameters of the latest
     * request.
     */
    private HashMap map;
    private String sre = "";
    @Override
    public void onResume() {
        super.onResume();
        // Requested again on every resume so that the root view has focus and its key listener can
        // catch the back key.
        getFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView; unregistering before unbind stops events from
        // arriving while the view fields are being cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.a_collectioninvalid_fragment_m, null);
        // Binding has to come first, because the lines below use empty_view, lvCollectionAll and
        // mRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        empty_view.bind(lvCollectionAll).setRetryListener(this);
        // Starts in the loading state, which the first response or failure replaces.
        empty_view.loading();
        initRefreshLayout(mRefreshLayout);
        return view;
    }

    @Override
    public void initData() {
        adapter = new LVcollectionAllAdapter(context);
        // The adapter has to exist before the fetch, because the success callback passes the rows
        // to it.
        lvCollectionAll.setAdapter(adapter);
        initDataFromNet();

    }

    public void initDataFromNet() {
        // Page size is fixed at 10 and pageNo is sent as text; for example, a refresh followed by
        // two pull-ups sends pageNo "3".
        map = new HashMap();
        map.put("loseStatus", "0");
        map.put("pageSize", "10");
        map.put("pageNo", "" + pageno);
        LoadNet.getDataPost("https://api.holidayhub.example/app/myCenterCtrl/queryProductCollectList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // empty_view is null once onDestroyView has unbound the fragment, so a response
                // that arrives after the view is gone is ignored.
                if (empty_view != null) {
                    empty_view.success();
                    CollectionAllBean collectionAllBean = JSON.parseObject(json, CollectionAllBean.class);
                    list = collectionAllBean.getQueryProductCollectList();
                    // A non-empty page shows the list, an empty first page shows the no-data
                    // state, and an empty later page only shows a short "all loaded" toast.
                    if (list.size() > 0) {
                        empty_view.success();
                    } else if (pageno == 1) {
                        empty_view.nodata();
                    } else {
                        ToastUtil.showShortToast("加载完毕");
                    }
                    // Refresh path: the new page becomes both the adapter data and tempList, and
                    // when the context is a MyCollectionActivity it gets the new row count as a
                    // string, e.g. "10" for a full page.
                    if (isLodeMore_or_Refresh) {
                        adapter.setdatas(list);
                        // The old tempList object is emptied before tempList is pointed at the new
                        // page.
                        tempList.clear();
                        tempList = list;
                        if (context instanceof MyCollectionActivity){
                            MyCollectionActivity activity = (MyCollectionActivity)getActivity();
                            activity.getNumber(""+tempList.size());
                        }
                    } else {
                        // Load-more path: the page is appended to tempList and the whole list is
                        // passed back to the adapter; the activity's count is not updated here.
                        tempList.addAll(list);
                        adapter.setdatas(tempList);
                    }
                }
            }

            @Override
            public void failure(String error) {
                if (empty_view != null) {
                    // On failure the rows already shown stay as they are and the error state is
                    // shown.
                    empty_view.errorNet();
                }
            }
        });
    }


    /**
     * Makes this fragment the layout's delegate, so pull-down and pull-up call the two methods
     * below. It then installs the standard header and footer holder with load-more enabled and
     * colors the load-more area.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    /**
     * 下拉刷新事件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the refresh is ended at once and the error state is shown instead of
        // fetching.
        if (isNetworkAvailable(getActivity())) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // A fixed one-second pause on a background thread; the fetch then starts
                        // on the main thread in onPostExecute.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // Call endRefreshing/endLoadingMore() when the loading is completed;
                    if (null != mRefreshLayout) {
                        // The surrounding check skips everything once unbind has cleared
                        // mRefreshLayout. The spinner stops before the request is sent, not when
                        // its response arrives.
                        mRefreshLayout.endRefreshing();
                        // Back to page 1 in replace mode, so the response resets the whole list.
                        pageno=1;
                        isLodeMore_or_Refresh = true;
                        initDataFromNet();
                    }
                }
            }.execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            empty_view.errorNet();
            mRefreshLayout.endRefreshing();//取消正在刷新的状态
        }
    }

    /**
     * 上拉加载更多事件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isNetworkAvailable(getActivity())) {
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
                    // Call endRefreshing/endLoadingMore() when the loading is completed;
                    if (null != mRefreshLayout) {
                        // Same guard and timing as a refresh: the footer is closed first, then the
                        // next page is requested in append mode.
                        mRefreshLayout.endLoadingMore();
                        // For example, from pageno 1 this requests page 2, whose rows are appended
                        // to tempList.
                        pageno++;
                        isLodeMore_or_Refresh = false;
                        initDataFromNet();
                    }
                }
            }.execute();
            // true tells the layout that loading more has begun; the false returned below reports
            // that it did not.
            return true;
        } else {
            empty_view.errorNet();
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
            return false;
        }
    }
    /**
     * 判断网络状态
     */
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager)
                activity.getApplicationContext().getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Returns true as soon as any reported network is CONNECTED; a missing ConnectivityManager
        // or a null or empty network array gives false.
        if (cm != null) {
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null && netinfo.length > 0) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /*
    * 事件刷新等操作
    * */

    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // Events are acted on only while rows are shown; with tempList empty every message,
        // including the refresh request, is dropped.
        if (tempList.size() != 0) {
            // The edit message shows the cancel button and calls adapter.setBoolean(false), and
            // the cancel-edit message reverses both; the back-key handler does the same pair of
            // steps.
            if ("编辑1".equals(event.getMsg())) {
                btnQuXiao.setVisibility(View.VISIBLE);
                adapter.setBoolean(false);
            } else if ("取消编辑1".equals(event.getMsg())) {
                btnQuXiao.setVisibility(View.GONE);
                adapter.setBoolean(true);
            } else if ("刷新数据".equals(event.getMsg())) {
                //刷新数据
                pageno = 1;
                // Same reset as a pull-down, but without the one-second pause or the spinner.
                isLodeMore_or_Refresh = true;
                initDataFromNet();
            }
        }
    }

    @Override
    public void retry() {
        // Called from the EmptyView's retry action. It reloads with the current pageno and mode
        // rather than resetting them, and runs the smile animation with the argument 5000.
        empty_view.loading();
        lvCircularSmile.startAnim(5000);
        initDataFromNet();
    }


    /**
     * Sends the ids returned by adapter.cancelCollection() as a single productIds parameter. A
     * status of "1" counts as success, any other status shows a failure toast, and a network
     * failure changes nothing.
     */
    @OnClick(R.id.btn_qu_xiao)
    public void onClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productIds", adapter.cancelCollection());
        LoadNet.getDataPost("https://api.holidayhub.example/app/myCenterCtrl/cancelCollectProduct.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Skipped once the view has been unbound.
                if (empty_view == null) return;
                Result result = JSON.parseObject(json, Result.class);
                if (result.getStatus().equals("1")) {
                    ToastUtil.showShortToastCenter("取消收藏成功");
                    if (context instanceof MyCollectionActivity){
                        MyCollectionActivity activity = (MyCollectionActivity)getActivity();
                        // The count sent is the size of tempList, which this handler does not
                        // change.
                        activity.getNumber(""+tempList.size());
                    }
                    // If the adapter is now empty, the cancel button is hidden and the no-data
                    // state shown; otherwise the list is redrawn.
                    if (adapter.datas.size() == 0) {
                        btnQuXiao.setVisibility(View.GONE);
                        empty_view.nodata();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShortToastCenter("取消收藏失败");
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * 按键监听
     */
    private void getFocus() {
        // The root view has to be focusable in touch mode and hold focus, or its key listener
        // never receives key events.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back-key press leaves edit mode and is consumed only while the cancel button
                // is visible; in every other case false passes the key on.
                if (btnQuXiao.getVisibility() == View.VISIBLE){
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        adapter.setBoolean(true);
                        btnQuXiao.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }else
                    return false;
            }
        });
    }

}
