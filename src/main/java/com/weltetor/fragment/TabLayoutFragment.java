/*
 * Shows one paged list of products, either for a theme or for a label, chosen by the "isTheme"
 * argument read in initData. initView binds the views and shows the loading state, then initData
 * picks the matching adapter and requests the first page. Pull-down resets the page counter to 1
 * and replaces the cached list, and pull-up raises it by one and appends. Both pulls wait one
 * second in an AsyncTask first and are steered by the shared isRefreshingAndMore flag. Network
 * answers are dropped once onDestroyView has unbound the views, because emptyView is then null.
 */
package com.weltetor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.LVProductSonAdapterM;
import com.weltetor.adapter.LVProductSonLabelAdapterM;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.AProductBeanM;
import com.weltetor.domain.LabelProductBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabLayoutFragment extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener {

    /**
     * Theme adapter, fed from tempList; only one of the two adapters is ever set on the list,
     * chosen in initData.
     */
    private LVProductSonAdapterM adapter;
    private LVProductSonLabelAdapterM labelAdapter;
    @BindView(R.id.lv_product_son)
    ListView lvProductSon;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    private String themeid;
    private boolean isTheme;
    private String labelid;
    private List<LabelProductBean.QueryThemeLabelProductListBean> list;
    private List<AProductBeanM.QueryThemeProductListBean> listBeen;
    /**
     * Every theme page received so far, in order; a refresh clears it, a load-more appends, and
     * item clicks index into it by list position.
     */
    private List<AProductBeanM.QueryThemeProductListBean> tempList = new ArrayList<AProductBeanM.QueryThemeProductListBean>();
    /**
     * Same cache as tempList, for the label branch.
     */
    private List<LabelProductBean.QueryThemeLabelProductListBean> temp = new ArrayList<LabelProductBean.QueryThemeLabelProductListBean>();
    /**
     * True for the first load and for pull-down, false after a pull-up; each request copies it
     * when sent to decide between replace and append.
     */
    private boolean isRefreshingAndMore = true;
    /**
     * Last label id requested, kept so the pull handlers can repeat the request without the
     * arguments.
     */
    private String strLabelId = "";
    /**
     * Label page to request next, starting at 1, reset to 1 on refresh and raised by one on each
     * pull-up.
     */
    private int labelPageNo = 1;
    private String strThemeid = "";
    /**
     * Theme page to request next, handled the same way as labelPageNo.
     */
    private int pageno = 1;
    /**
     * Parameters of the last theme request, rebuilt on every call.
     */
    private HashMap themeMap;
    private HashMap labelMap;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is what the emptyView and mRefreshLayout
        // null checks in the async callbacks rely on.
        unbinder.unbind();
    }

    /**
     * 初始化view
     */
    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.tab_theme_fragment, null);
        // Binding must come before initRefreshLayout and emptyView use the fields; initData later
        // reads lvProductSon too, so it depends on this having run.
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout(mRefreshLayout);
        emptyView.bind(lvProductSon).setRetryListener(this);
        // The first success or failure callback replaces this loading state.
        emptyView.loading();
        return view;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //创建适配器
        labelAdapter = new LVProductSonLabelAdapterM(context);
        adapter = new LVProductSonAdapterM(context);

        // Needs arguments carrying "isTheme" plus "themeid" or "labelId"; a missing boolean reads
        // as false, so the label branch is taken.
        Bundle bundle = getArguments();
        isTheme = bundle.getBoolean("isTheme");
        if (isTheme)
        {
            themeid = bundle.getString("themeid");
            lvProductSon.setAdapter(adapter);
            themeGetDataFromNet(themeid);
        } else
        {
            labelid = bundle.getString("labelId");
            lvProductSon.setAdapter(labelAdapter);
            labelGetDataFromNet(labelid);

        }


    }

    /**
     * 请求网络数据(标签中产品内容)
     */
    private void labelGetDataFromNet(String labelid) {
        // Remembered so a later refresh or load-more can repeat the request for the same label.
        strLabelId = labelid;
        labelMap = new HashMap();
        // Ten items per page; the page number comes from labelPageNo, which the pull handlers set
        // before calling here.
        labelMap.put("pageSize", 10 + "");
        labelMap.put("pageNo", labelPageNo + "");
        labelMap.put("labelId", labelid);
        // The mode of this request, kept for its answer: a later pull sets the shared flag anew.
        final boolean refreshing = isRefreshingAndMore;
        LoadNet.getDataPost("https://api.travelguide.example/app/themeCtrl/queryThemeLabelProductList.do", context, labelMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Null once the view is unbound, so an answer arriving after onDestroyView is
                // ignored.
                if (emptyView != null)
                {
                    emptyView.success();
                    LabelProductBean labelProductBean = JSON.parseObject(json, LabelProductBean.class);
                    list = labelProductBean.getQueryThemeLabelProductList();
                    // An empty first page shows the no-data placeholder; an empty later page only
                    // leads to the toast in the append branch below.
                    if (list.size() == 0 && labelPageNo == 1)
                    {
                        emptyView.nodata();
                    }
                    // Refresh replaces the cache with this page; a load-more appends, e.g. 10
                    // cached items plus a 10-item page 2 gives 20.
                    if (refreshing)
                    {
                        temp.clear();
                        temp.addAll(list);
                    } else
                    {
                        if (list.size() > 0)
                        {
                            temp.addAll(list);
                        } else
                        {
                            ToastUtil.showShortToast("已经全部加载完毕");
                        }
                    }
                    // The adapter always receives the whole cache, not just the new page.
                    labelAdapter.setData(temp);
                    if (!refreshing)
                    {
                        // After an append, scrolls to the last item: with 20 cached items that is
                        // position 19.
                        lvProductSon.setSelection(temp.size() - 1);
                    }

                    // Set again on every answer; it reads temp at click time, so positions match
                    // the cached list.
                    lvProductSon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra("proId", temp.get(position).getProductId());
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void failure(String error) {
                if (emptyView != null)
                {
                    // Any failure switches to the network-error view, whose retry hook calls
                    // retry().
                    emptyView.errorNet();
                }
            }
        });
    }

    /**
     * 请求网络数据（主题中产品内容)
     */
    private void themeGetDataFromNet(String themeid) {
        // Same flow as labelGetDataFromNet, but for the theme endpoint, tempList and pageno.
        strThemeid = themeid;
        themeMap = new HashMap();
        themeMap.put("themeId", themeid);
        themeMap.put("pageSize", 10 + "");
        themeMap.put("pageNo", pageno + "");
        // Captured per request, so the answer applies the mode the request was sent with.
        final boolean refreshing = isRefreshingAndMore;
        LoadNet.getDataPost("https://api.travelguide.example/app/themeCtrl/queryThemeProductList.do", context, themeMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (emptyView != null)
                {
                    emptyView.success();
                    AProductBeanM aProductBeanM = JSON.parseObject(json, AProductBeanM.class);
                    listBeen = aProductBeanM.getQueryThemeProductList();
                    // An empty page 1 shows the no-data placeholder; an empty later page shows the
                    // end-of-list toast instead.
                    if (listBeen.size() == 0 && pageno == 1)
                    {
                        emptyView.nodata();
                    }
                    if (refreshing)
                    {
                        tempList.clear();
                        tempList.addAll(listBeen);
                    } else
                    {
                        if (listBeen.size() > 0)
                        {
                            tempList.addAll(listBeen);
                        } else
                        {
                            ToastUtil.showShortToast("已经全部加载完毕");
                        }
                    }
                    // With pageno 2 and a full page, tempList grows from 10 to 20 and the
                    // selection below lands on position 19.
                    adapter.setDatas(tempList);
                    if (!refreshing)
                    {
                        lvProductSon.setSelection(tempList.size() - 1);
                    }

                    lvProductSon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra("proId", tempList.get(position).getProductId());
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void failure(String error) {
                if (emptyView != null)
                {
                    emptyView.errorNet();
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Requests only when some network reports CONNECTED; otherwise it shows the error view and
        // closes the refresh header at once.
        if (isNetworkAvailable(getActivity()))
        {
            // 如果网络可用，则加载网络数据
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
                    // Null if the view was destroyed during the delay, in which case nothing is
                    // requested.
                    if (mRefreshLayout != null)
                    {
                        mRefreshLayout.endRefreshing();
                        // Mode and page are set before the request, so it asks for page 1 and its
                        // answer replaces the cache.
                        isRefreshingAndMore = true;
                        if (isTheme)
                        {
                            pageno = 1;
                            themeGetDataFromNet(strThemeid);
                        } else
                        {
                            labelPageNo = 1;
                            labelGetDataFromNet(strLabelId);
                        }
                    }


                }
            }.execute();
        } else
        {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            emptyView.errorNet();
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isNetworkAvailable(getActivity()))  // 如果网络可用，则加载网络数据
        {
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
                    // Null if the view was destroyed during the delay; then no page is requested
                    // and the counter is left unchanged.
                    if (mRefreshLayout != null)
                    {
                        mRefreshLayout.endLoadingMore();
                        // With pageno at 2 before the pull, this requests page 3 and its answer is
                        // appended.
                        isRefreshingAndMore = false;
                        if (isTheme)
                        {
                            pageno = pageno + 1;
                            themeGetDataFromNet(strThemeid);
                        } else
                        {
                            labelPageNo = labelPageNo + 1;
                            labelGetDataFromNet(strLabelId);
                        }
                    }

                }
            }.execute();
            // Reports to the refresh layout that loading more has begun; the footer is closed
            // later in onPostExecute.
            return true;
        } else
        {
            emptyView.errorNet();
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            // Offline, false is returned and neither a request nor a page change happens.
            return false;
        }

    }

    /**
     * 判断是否联网
     */
    public boolean isNetworkAvailable(Activity activity) {
        // Returns true at the first network the ConnectivityManager lists as CONNECTED; false if
        // the service is missing, lists no networks, or none is connected.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        } else
        {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0)
            {
                for (int i = 0; i < networkInfo.length; i++)
                {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 设置加载更多控件的背景颜色
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    @Override
    public void retry() {
        // Shows loading again and re-runs initData, which builds new adapters and requests with
        // the page counter and mode left by the last attempt, so a failed load-more is retried as
        // an append.
        emptyView.loading();
        lvCircularSmile.startAnim(5000);
        initData();
    }


}
