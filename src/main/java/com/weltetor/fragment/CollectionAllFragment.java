/*
 * Shows the user's collected products as a paged list, ten per POST request, with pull-to-refresh,
 * load-more, an empty/error view with retry, and an edit mode for cancelling collections. initView
 * binds the views, sets up the refresh layout and registers for EventBus messages; initData then
 * attaches the adapter and requests the current page. Refresh sets pageno to 1 and islodingMore to
 * false, while load-more sets islodingMore to true and increments pageno, and the shared success
 * callback uses that flag to either replace the adapter's rows or append to tempList. EventBus
 * messages toggle edit mode or reload, and while the cancel button is visible the back key leaves
 * edit mode instead. When the host is MyCollectionActivity, the number of items whose loseStatus
 * is "0" is reported to it after a replacing load and after a successful cancel.
 */
package com.weltetor.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionAllFragment extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate,EmptyView.RetryListener {

    /**
     * Items from the most recent response only; each successful request replaces this reference.
     */
    private List<CollectionAllBean.QueryProductCollectListBean> list = new ArrayList<>();
    /**
     * Rows accumulated across pages; on a replacing load it is made the same list object as the
     * response list, so later pages are appended to that object.
     */
    private List<CollectionAllBean.QueryProductCollectListBean> tempList = new ArrayList<>();
    /**
     * Set by refresh (false) and load-more (true); the success callback reads it to decide between
     * replacing and appending rows.
     */
    private boolean islodingMore = false;
    /**
     * One-based page number sent as pageNo; for example, after a refresh and two load-mores it is
     * 3.
     */
    private int pageno = 1;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_collection_all)
    ListView lvCollectionAll;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.btn_qu_xiao)
    Button btnQuXiao;

    /**
     * Parameters for the cancel request, rebuilt on every click of the cancel button.
     */
    private HashMap map;
    public LVcollectionAllAdapter adapter;
    /**
     * Returned by binding and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.a_collectionall_fragment_m, null);
        // Registration is paired with the unregister in onDestroyView, so messages stop before the
        // view fields are cleared.
        EventBus.getDefault().register(this);
        // Binding must come before the calls below, because mRefreshLayout and empty_view are null
        // until it runs.
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout(mRefreshLayout);

        empty_view.bind(lvCollectionAll).setRetryListener(this);
        // The empty view stays in its loading state until the first response calls success, nodata
        // or errorNet.
        empty_view.loading();
        return view;
    }

    @Override
    public void initData() {
        // The adapter is created before the request so that the success callback always has an
        // adapter to fill.
        adapter = new LVcollectionAllAdapter(context);
        lvCollectionAll.setAdapter(adapter);
        initDataFromNet();
    }

    public void initDataFromNet() {
        // Sends loseStatus "2", a page size of 10 and the current pageno as a string, so pageno 3
        // requests pageNo "3".
        HashMap map = new HashMap();
        map.put("loseStatus", "2");
        map.put("pageSize", "10");
        map.put("pageNo", pageno + "");
        LoadNet.getDataPost("https://api.tourism-app.example/app/myCenterCtrl/queryProductCollectList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // After onDestroyView the unbinder has nulled the view fields, so a response that
                // arrives late returns here without touching views.
                if(empty_view==null)return;
                empty_view.success();
                CollectionAllBean collectionAllBean = JSON.parseObject(json,CollectionAllBean.class);
                list = collectionAllBean.getQueryProductCollectList();
                // An empty page shows the no-data state only on page 1; on later pages a toast is
                // shown and the rows already listed stay.
                if (list.size() > 0){
                    empty_view.success();
                }else {
                    if (pageno == 1){
                        empty_view.nodata();
                    }else {
                        ToastUtil.showShortToast("加载完毕");
                    }
                }

                // In the replacing case the new page becomes the whole list; in the appending case
                // it is added below the existing rows.
                if (!islodingMore) {
                    adapter.setdatas(list);
                    tempList.clear();
                    //调用此方法将list里的方法赋值给tempList  第一次进来，tempList是空的。list是有值的
                    tempList = list;
                    // The count is reported only when the host is MyCollectionActivity; for
                    // example, items with loseStatus "0", "1", "0" report "2".
                    if(context instanceof MyCollectionActivity){
                        Activity activity = getActivity();
                        List<CollectionAllBean.QueryProductCollectListBean> tempTextList = new ArrayList<>();
                        for(int i = 0;i<tempList.size();i++){
                            if(tempList.get(i).getLoseStatus().equals("0")){
                                tempTextList.add(tempList.get(i));
                            }
                        }
                        ((MyCollectionActivity)activity).getNumber(""+tempTextList.size());
                    }
                } else {
                    // The adapter is given the whole accumulated list, so a second page of 10
                    // after a first page of 10 shows 20 rows.
                    tempList.addAll(list);
                    adapter.setdatas(tempList);
                }
                //上面一段判断是为了再次添加时，添加的内容在已有的内容的下方
            }

            @Override
            public void failure(String error) {
                if(empty_view==null)return;
                // The error state offers retry, which calls retry() below.
                empty_view.errorNet();
            }
        });
    }


    /**
     * With no thread mode given, EventBus delivers the message on the thread that posted it.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // While no rows are loaded, all three messages are ignored, including the reload request.
        if (tempList.size() != 0) {
            if ("编辑".equals(event.getMsg())) {
                //执行编辑的操作
                btnQuXiao.setVisibility(View.VISIBLE);
                // The adapter gets false on entering edit mode and true on leaving it, matching
                // the back-key handler in getFocus.
                adapter.setBoolean(false);
            } else if ("取消编辑".equals(event.getMsg())) {
                //执行取消编辑的操作
                btnQuXiao.setVisibility(View.GONE);
                adapter.setBoolean(true);
            } else if ("刷新数据".equals(event.getMsg())) {
                //登录成功后调用此方法
                islodingMore = false;
                pageno = 1;
                // Reloads from page 1 and replaces the rows, because islodingMore was just
                // cleared.
                initDataFromNet();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested again on every resume so the back-key listener keeps receiving key
        // events.
        getFocus();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttp requests that carry this class's name as their tag.
        OkHttpUtils.getInstance().cancelTag(this.getClass().getName());
    }



    /**
     * 实现接口，刷新
     **/
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // With the delegate set, the layout calls the two onBGARefreshLayout methods below for
        // refresh and load-more.
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    /**
     * 实现接口，初始刷新
     **/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline the header is closed at once and the error state is shown instead of
        // starting a request.
        if (isNetworkAvailable(getActivity())) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // The one-second pause runs in the background, so the refresh header stays
                        // visible for it before the reload starts.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {

                    // If the views were unbound during the pause, nothing is reloaded.
                    if(mRefreshLayout==null)return;
                    islodingMore = false;
                    pageno = 1;
                    initDataFromNet();
                    // The header is closed right after the request is started, before its response
                    // arrives.
                    mRefreshLayout.endRefreshing();

                }
            }.execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            empty_view.errorNet();
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * 实现接口，添加数据刷新
     **/
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that loading more has begun; false tells it that nothing
        // is being loaded.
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
                    //结束刷新
                    if(mRefreshLayout==null)return;
                    // The footer is closed before the next page is requested.
                    mRefreshLayout.endLoadingMore();
                    islodingMore = true;
                    // Moves to the next page, for example from 1 to 2, and the success callback
                    // appends it.
                    pageno++;
                    initDataFromNet();

                }
            }.execute();

            return true;
        } else {
            empty_view.errorNet();
            //断开网络
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
            //结束加载
            return false;
        }
    }

    /**
     * 判断网络状态
     *
     * @param activity 上下文对象
     * @return true:网络连接正常 false:网络无连接
     */
    public boolean isNetworkAvailable(Activity activity) {
        // The application context is used for the system service lookup.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        // Reached when there is no ConnectivityManager or no connected network.
        return false;
    }

    @Override
    public void retry() {
        empty_view.loading();
        lvCircularSmile.startAnim(5000);
        // Refetches with the current pageno and islodingMore, so a retry after a failed load-more
        // asks for the same page again.
        initDataFromNet();
    }

    @OnClick(R.id.btn_qu_xiao)
    public void onClick() {
        map = new HashMap();
        // The product ids to cancel come from the adapter's cancelCollection.
        map.put("productIds", adapter.cancelCollection());
        LoadNet.getDataPost("https://api.tourism-app.example/app/myCenterCtrl/cancelCollectProduct.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if(empty_view==null)return;
                Result result = JSON.parseObject(json, Result.class);
                // Status "1" is treated as success; any other status shows the failure toast.
                if (result.getStatus().equals("1")) {
                    ToastUtil.showShortToastCenter("取消收藏成功");
                    if(context instanceof MyCollectionActivity){
                        Activity activity = getActivity();
                        List<CollectionAllBean.QueryProductCollectListBean> tempTextList = new ArrayList<>();
                        // The count is recomputed from tempList in the same way as after a
                        // replacing load.
                        for(int i = 0;i<tempList.size();i++){
                            if(tempList.get(i).getLoseStatus().equals("0")){
                                tempTextList.add(tempList.get(i));
                            }
                        }
                        ((MyCollectionActivity)activity).getNumber(""+tempTextList.size());
                    }
                    // When the adapter has no rows left, edit mode's button is hidden and the
                    // no-data state is shown; otherwise the list is redrawn.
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
     * 关于手机的back键监听问题
     */
    private void getFocus(){
        // The view must be focusable in touch mode and hold focus to receive key events in touch
        // mode.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back-key press while the cancel button is visible is consumed; it leaves
                // edit mode.
                if(btnQuXiao.getVisibility()==View.VISIBLE){
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        //监听手机自带返回键
                        if(keyCode == KeyEvent.KEYCODE_BACK) {
                            adapter.setBoolean(true);
                            btnQuXiao.setVisibility(View.GONE);
                            return true;
                        }
                    }
                }
                // Other keys, and back when not editing, fall through to default handling.
                return  false;
            }
        });
    }
}
