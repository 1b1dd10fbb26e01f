/*
 * Shows a paged list of orders filtered by a tab label, requesting ten per page by POST and
 * switching an EmptyView between loading, success, no-data and network-error states. initView
 * inflates and binds the views and wires the pull-to-refresh layout, and initData creates the
 * adapter and loads page one for the "tablayout" argument. Pull-down goes back to page one and
 * replaces the rows, while pull-up moves to the next page and appends; both wait a second and then
 * repeat the last search type. The fields tempList, labelPageNo, isRefreshOrMore and
 * lastSearchType carry state between these gestures and the request callbacks. Tapping a row opens
 * the order detail screen with that row's order id.
 */
package com.weltetor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.LVDROrderAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.DaRenOrdersBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.talent.DROrderInfoActivity;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagedOrderFragment extends BaseFragmentM  implements EmptyView.RetryListener ,BGARefreshLayout.BGARefreshLayoutDelegate{

    private View view;

    Unbinder unbinder;
    @BindView(R.id.lv_all_order)
    ListView lvAllOrder;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;


    private LVDROrderAdapter adapter;
    private List<DaRenOrdersBean.OrderInfosBean> orderInfos;

    private HashMap map;
    private DaRenOrdersBean bean;
    /**
     * Footer row shown under the list when a load-more page comes back empty; it is always removed
     * before being added, so it appears at most once.
     */
    private View textView;
    /**
     * True makes the next response replace tempList (first load or pull-down), false makes it
     * append (pull-up); it starts true so the first load replaces.
     */
    private boolean isRefreshOrMore = true;
    /**
     * All rows loaded so far across pages, handed to the adapter; list positions index into it.
     */
    private List<DaRenOrdersBean.OrderInfosBean> tempList;
    /**
     * Remembered so refresh and load-more repeat the same filter; it stays "" until getDataFromNet
     * first runs.
     */
    private String lastSearchType = "";
    /**
     * One-based page number sent as pageNo.
     */
    private int labelPageNo = 1;

    @Override
    public View initView() {

        view = View.inflate(context, R.layout.managed_order_fragment, null);

        textView = View.inflate(context, R.layout.textnodate, null);

        // Binding must come before any use of emptyView, lvAllOrder or mRefreshLayout, since they
        // are null until bound.
        unbinder = ButterKnife.bind(this, view);

        emptyView.bind(lvAllOrder).setRetryListener(this);
        // Stays in the loading state until the first response or failure arrives.
        emptyView.loading();
        initRefreshLayout(mRefreshLayout);

        return view;
    }

    @Override
    public void initData() {
        tempList = new ArrayList<>();
        adapter = new LVDROrderAdapter(context);

        lvAllOrder.setAdapter(adapter);
        // Requires the fragment arguments to hold a "tablayout" string.
        shuaxinShuJu(getArguments().getString("tablayout"));


    }

    /**
     * Resets to page one and maps the tab label to a search type; an empty label only marks the
     * view as loaded without any request, and an unknown label sends nothing.
     */
    public void shuaxinShuJu(String tablayout) {

        labelPageNo = 1;

        if ("".equals(tablayout.toString())) {

            if (emptyView != null) {
                emptyView.success();
            }

        } else {
            // Each of the five labels maps to exactly one searchType value sent to the server.
            switch (tablayout) {
                case "全部订单":
                    getDataFromNet("all");
                    break;
                case "待支付":
                    getDataFromNet("unpay");
                    break;
                case "待确认":
                    getDataFromNet("uncomfirm");
                    break;
                case "完成":
                    getDataFromNet("payfinish");
                    break;
                case "取消":
                    getDataFromNet("concel");
                    break;
                default:
                    break;
            }

        }


    }

    private void getDataFromNet(String searchType) {

        lastSearchType = searchType;
        map = new HashMap();
        // Page size is fixed at 10; for example page 2 sends pageNo "2" and asks for rows 11 to
        // 20.
        map.put("pageSize", "10");
        map.put("pageNo", "" + labelPageNo);

        map.put("searchType", searchType);

        LoadNet.getDataPost("https://api.travel.example/dr/orderCtrl/findDarenOrders.do",
                context, map, new LoadNetHttp() {

                    @Override
                    public void success(String json) {
                        // Views are nulled by unbind in onDestroyView, so a response that arrives
                        // after the view is gone is dropped here.
                        if (emptyView != null) {
                            emptyView.success();
                            bean = JSON.parseObject(json, DaRenOrdersBean.class);
                            // Status "1" is the only one treated as success; any other status
                            // shows the server message instead.
                            if ("1".equals(bean.getStatus())) {
                                orderInfos = bean.getOrderInfos();
                                // No-data applies only to page one; an empty later page means the
                                // end of the list and is handled by the footer below.
                                if (orderInfos.size() == 0 && labelPageNo == 1) {
                                    emptyView.nodata();
                                }

                                if (isRefreshOrMore) {

                                    tempList.clear();
                                    tempList.addAll(orderInfos);
                                    // A fresh first page may have more pages after it, so the
                                    // end-of-list footer is removed.
                                    lvAllOrder.removeFooterView(textView);

                                } else {


                                    // Appends the page, so pages 1 and 2 of 10 rows each leave 20
                                    // rows.
                                    tempList.addAll(orderInfos);

                                    if (orderInfos.size() > 0) {
                                        lvAllOrder.removeFooterView(textView);
                                    } else {
                                        // Removing first keeps a repeated empty page from adding a
                                        // second footer.
                                        lvAllOrder.removeFooterView(textView);
                                        lvAllOrder.addFooterView(textView);
                                    }
                                }

                                adapter.setDatas(tempList);
                                // Reset after each successful load; the listener reads tempList
                                // when clicked, so it always sees the current rows.
                                initListener();
                            } else {
                                // A refused load-more page is asked for again on the next pull-up.
                                if (!isRefreshOrMore) {
                                    labelPageNo -= 1;
                                }
                                ToastUtil.showShortToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void failure(String error) {
                        if (emptyView != null) {
                            // The error view's retry calls retry(), which reloads from initData.
                            emptyView.errorNet();
                        }
                    }
                });

    }

    private void initListener() {

        lvAllOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The end-of-list footer row has no order.
                if (position >= tempList.size()) return;
                Intent intent = new Intent(context, DROrderInfoActivity.class);

                // No header is added, so the clicked position is the index into tempList.
                intent.putExtra("getOrderId", tempList.get(position).getOrderId());

                startActivity(intent);
            }
        });

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down: waits a second on a background thread, then onPostExecute runs on the main
        // thread and reloads page one.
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
                    // The view may have been destroyed during the one-second wait, which unbinds
                    // mRefreshLayout.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.endRefreshing();
                        isRefreshOrMore = true;
                        labelPageNo = 1;

                        getDataFromNet(lastSearchType);
                    }

                }
            }.execute();

        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            // Ends the spinner at once, since no request will follow to end it.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {


        // Pull-up: after the same one-second wait, requests the next page and appends it.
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
                    if (mRefreshLayout != null) {
                        mRefreshLayout.endLoadingMore();

                        // For example, after page 1 this requests page 2; the success callback
                        // rolls the number back if the status is not "1".
                        labelPageNo +=1;
                        isRefreshOrMore = false;
                        getDataFromNet(lastSearchType);

                    }

                }
            }.execute();

            // True tells the layout that loading more has started; offline it returns false after
            // ending the loading state.
            return true;

        } else {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
            return false;
        }


    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when there is no
     * connectivity manager or no network info.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取所有网络连接信息，任一已连接即视为可用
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

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        // 为你的BGARefreshLayout 设置刷新页面
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 设置上拉加载更多页面的背景色
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound views, which the null checks in the callbacks rely on; a second unbind
        // would throw.
        unbinder.unbind();


    }

    @Override
    public void retry() {

        // Recreates tempList and the adapter and loads page one again for the tab argument.
        initData();
    }
}
