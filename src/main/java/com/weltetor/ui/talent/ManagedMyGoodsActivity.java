/*
 * Shows a user's own products as a paged list that can be filtered by product type and status, and
 * lets the user request listing or delisting of a product, open it for editing, or start a new
 * one. Every load path sets labelPageNo and isRefreshingAndMore, then calls initListViewData.
 * These paths are the first load, onResume, pull-to-refresh, load-more, a filter choice and retry.
 * initListViewData posts the current filter codes and page, and its success callback either
 * replaces or appends to templist before handing it to goodsAdapter. Two dictionary requests fill
 * the type and status menus, each starting with a local "all" entry. A single popup and inner
 * ListView serve both menus.
 */
package com.weltetor.ui.talent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.AllGoodsAdapter;
import com.weltetor.adapter.PopupWindowAdapter;
import com.weltetor.adapter.PopupWindowStatusAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.AllGoodsBean;
import com.weltetor.domain.DRDownProductBean;
import com.weltetor.domain.DRUpProductBean;
import com.weltetor.domain.MyGoodsTypeBean;
import com.weltetor.domain.MyGoogsStatusBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 达人管理我的商品

public class ManagedMyGoodsActivity extends BaseActivity implements EmptyView.RetryListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and hold null before that call.
     */
    @BindView(R.id.lv_listview_allgoods)
    ListView lvListviewAllgoods;
    @BindView(R.id.rg_radiogroup)
    LinearLayout rgRadiogroup;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.btn_new_goods)
    Button btnNewGoods;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.iv_xiaosanjiao_you)
    ImageView ivXiaosanjiaoYou;
    @BindView(R.id.iv_xiaosanjiao_zuo)
    ImageView ivXiaosanjiaoZuo;

    @BindView(R.id.btn_all_goods)
    TextView btnAllGoods;
    @BindView(R.id.btn_all_state)
    TextView btnAllState;
    /**
     * list holds only the most recent page response, while templist accumulates pages; templist is
     * what the adapter shows and what click positions index into.
     */
    private List<AllGoodsBean.DataBean.QueryDaRenProductListBean> list = new ArrayList<>();//获取的数据
    private List<AllGoodsBean.DataBean.QueryDaRenProductListBean> templist = new ArrayList<>();//适配器加载的模扳集合

    /**
     * One-based page number sent with the next list request: reset to 1 on refresh, filter change
     * or resume, and incremented on load-more.
     */
    private int labelPageNo = 1;
    /**
     * true means the next response replaces templist; false means it is appended, as a load-more
     * page.
     */
    private boolean isRefreshingAndMore = true;
    private PopupWindowAdapter adapter;
    private PopupWindow popupWindow;
    private ListView listView;
    private View popupView;
    private Intent intent;
    private AllGoodsAdapter goodsAdapter;
    /**
     * "9999" means no status filter and "8888" no type filter; initListViewData leaves the
     * matching parameter out of the request.
     */
    private String statusCode = "9999";
    private String typeCode = "8888";
    private PopupWindowStatusAdapter statusAdapter;
    private HashMap statusParams, typeParams, listParams;
    /**
     * Filled by getAllState: a local "all status" entry with code "111" first, then the server
     * entries.
     */
    private List<MyGoogsStatusBean.DataBean.XyTypeDictionarysBean> xyStatusList = new ArrayList<>();
    private List<MyGoodsTypeBean.DataBean.XyTypeDictionarysBean> xyTypeDictionarys = new ArrayList<>();
    /**
     * Footer shown under the list when a load-more page comes back empty.
     */
    private View noMoreFooter;
    /**
     * Row most recently opened for editing, taken from templist.
     */
    private AllGoodsBean.DataBean.QueryDaRenProductListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Requests page 1 with both filters at their "all" sentinels.
        reloadFirstPage();
        //返回键扩大点击范围
        ExpandViewRect.expandViewTouchDelegate(ivReturn, 20, 20, 20, 20);
        noMoreFooter = View.inflate(this, R.layout.textnodate, null);
        // The empty view wraps the refresh layout for its loading, no-data and error states, and
        // calls retry() on this activity.
        emptyView.bind(mRefreshLayout).setRetryListener(this);
        emptyView.loading();
        initRefreshLayout(mRefreshLayout);
        // Builds the shared popup and also creates goodsAdapter and attaches it to the product
        // list; the list success callback uses that adapter.
        popupWindowListener();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.managed_mygoods_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Both dictionary requests append to their lists without clearing them.
        getAllGoodsPopupwindow();
        getAllState();

    }


    //listviewdata数据
    private void initListViewData() {
        //结束刷新
        mRefreshLayout.endRefreshing();
        //Map传参
        listParams = new HashMap();
        // Example: statusCode "2", typeCode "8888", labelPageNo 3 gives {productStatus="2",
        // pageSize="10", pageNo="3"}, with no productTypeCode.
        if (!"9999".equals(statusCode)) {
            listParams.put("productStatus", statusCode);
        }
        if (!"8888".equals(typeCode)) {
            listParams.put("productTypeCode", typeCode);
        }
        // Page size is fixed at 10, and the page number is sent as a string.
        listParams.put("pageSize", "10");
        listParams.put("pageNo", "" + labelPageNo + "");
        //走网络
        LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/queryDaRenProductList.do", this, listParams, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // UI work is skipped entirely when emptyView is null.
                if (emptyView != null) {
                    emptyView.success();
                    list = JSON.parseObject(json, AllGoodsBean.class).getData().getQueryDaRenProductList();
                    // Only an empty first page shows the no-data state; an empty later page shows
                    // the footer instead.
                    if (list.size() == 0 && labelPageNo == 1) {
                        emptyView.nodata();
                    }
                    // A refresh replaces the accumulated rows and hides any "no more" footer from
                    // a previous paging run.
                    if (isRefreshingAndMore) {
                        templist.clear();
                        templist.addAll(list);
                        lvListviewAllgoods.removeFooterView(noMoreFooter);
                    } else {
                        templist.addAll(list);
                        if (list.size() > 0) {
                            lvListviewAllgoods.removeFooterView(noMoreFooter);
                        } else {
                            // The footer is removed before it is added so that repeated empty
                            // load-more pages do not stack several copies.
                            lvListviewAllgoods.removeFooterView(noMoreFooter);
                            lvListviewAllgoods.addFooterView(noMoreFooter);
                        }
                    }
                    // The adapter receives the whole accumulated list, and both click listeners
                    // are set again after every load.
                    goodsAdapter.setDatas(templist);
                    addLitener();

                }
            }

            @Override
            public void failure(String error) {
                // Any list failure, on any page, switches to the network error state.
                emptyView.errorNet();
            }
        });
    }


    //列表项点击：上下架申请与编辑
    private void addLitener() {
        // position indexes templist, so it matches the rows the adapter was last given.
        goodsAdapter.setOnItemClickLitener(new AllGoodsAdapter.OnGoLineItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                //商品上下架申请
                shenQingUpOrDown(position);
            }
        });
        goodsAdapter.setOnAllStateItemClickLitener(new AllGoodsAdapter.OnAllStateItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String textStr) {
                // Looks up the row in templist by position and keeps it in the bean field.
                bean = templist.get(position);
                //跳转到编辑
                Intent intent = new Intent(ManagedMyGoodsActivity.this, TelentNewGoodsActivityOne.class);
                // true opens the editor for an existing product identified by MyProductId; the
                // new-goods button passes false and no id.
                intent.putExtra("Myboolean", true);
                intent.putExtra("chanpinzhuangtai", textStr);
                intent.putExtra("MyProductId", bean.getProductId());
                startActivity(intent);
            }
        });
    }


    //点击全部商品跳转的popupWinodw
    private void popupWindowListener() {
        popupView = getLayoutInflater().inflate(R.layout.layout_popupwindow, null);
        //设置弹出框弹出大小
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        //设置响应事件，触摸响应
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set, with a null bitmap; on older Android versions, outside
        // touches dismiss a PopupWindow only when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // One ListView inside the popup is shared by both menus; each open swaps in its own
        // adapter and click listener.
        listView = (ListView) popupView.findViewById(R.id.lv_all_goods);
        //listview适配器
        goodsAdapter = new AllGoodsAdapter(this);
        //给商品列表设置适配器
        lvListviewAllgoods.setAdapter(goodsAdapter);
        //popupwindow消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, by selection or by outside touch, resets both header labels to
                // black and both arrows to the collapsed icon.
                btnAllGoods.setTextColor(Color.BLACK);
                btnAllState.setTextColor(Color.BLACK);
                ivXiaosanjiaoYou.setImageDrawable(getResources().getDrawable(R.drawable.close_hover));
                ivXiaosanjiaoZuo.setImageDrawable(getResources().getDrawable(R.drawable.close_hover));
            }
        });
    }

    //商品上下架申请
    private void shenQingUpOrDown(final int position) {
        // Status "2" sends a delist request; any other status sends a listing request. Example:
        // after a successful delist the row becomes "3", so the next click requests listing.
        if ("2".equals(templist.get(position).getProductStatus())) {
            //商品下架
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", templist.get(position).getProductId());
            LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/daRenDownProduct.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    DRDownProductBean bean = JSON.parseObject(json, DRDownProductBean.class);
                    // On code "1" the row is updated in place to status "3" without refetching the
                    // page; otherwise the server message is shown.
                    if (bean.getCode().equals("1")) {
                        ToastUtil.showShortToast("申请下架成功");
                        templist.get(position).setProductStatusName("下架");
                        templist.get(position).setProductStatus("3");
                        goodsAdapter.setDatas(templist);
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortToast(bean.getMsg());
                    }
                }

                // On failure the row and status stay unchanged and nothing is shown.
                @Override
                public void failure(String error) {

                }
            });
        } else {
            //商品上架
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", templist.get(position).getProductId());
            LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/daRenUpProduct.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String s) {
                    DRUpProductBean bean = JSON.parseObject(s, DRUpProductBean.class);
                    if ("1".equals(bean.getCode())) {
                        // A successful listing request marks the row locally as status "11"
                        // (pending review).
                        templist.get(position).setProductStatus("11");
                        templist.get(position).setProductStatusName("待审核");
                        goodsAdapter.setDatas(templist);
                        goodsAdapter.notifyDataSetChanged();
                        ToastUtil.showShortToast("申请上架成功");
                    } else {
                        ToastUtil.showShortToast(bean.getMsg());
                    }
                }

                @Override
                public void failure(String s) {

                }
            });
        }
    }


    //全部状态头部数据获取
    private void getAllState() {
        // Asks the shared dictionary endpoint for the PRODUCT_STATUS entries.
        statusParams = new HashMap();
        statusParams.put("typeCode", "PRODUCT_STATUS");
        LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/getXyTypeDictionarys.do", this, statusParams, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // The local "all status" entry goes in first, so it is the top menu row; its code
                // "111" is turned back into the "9999" sentinel in setDataAndListener.
                MyGoogsStatusBean.DataBean.XyTypeDictionarysBean bean = new MyGoogsStatusBean.DataBean.XyTypeDictionarysBean();
                bean.setItemCode("111");
                bean.setItemName("全部状态");
                xyStatusList.add(bean);
                // The server entries are appended after the local "all status" entry.
                xyStatusList.addAll(JSON.parseObject(json, MyGoogsStatusBean.class).getData().getXyTypeDictionarys());
            }

            @Override
            public void failure(String s) {

            }
        });
    }

    //全部商品头部集合数据获取
    private void getAllGoodsPopupwindow() {
        // Same endpoint as getAllState, queried for PRODUCT_TYPE_CODE entries.
        typeParams = new HashMap();
        typeParams.put("typeCode", "PRODUCT_TYPE_CODE");
        LoadNet.getDataPost("https://api.travel-app.example/dr/productCtrl/getXyTypeDictionarys.do", this, typeParams, new LoadNetHttp() {
            @Override
            public void success(String string) {
                // The local "all products" entry is listed first; its code "222" is turned back
                // into the "8888" sentinel when chosen.
                MyGoodsTypeBean.DataBean.XyTypeDictionarysBean bean = new MyGoodsTypeBean.DataBean.XyTypeDictionarysBean();
                bean.setItemCode("222");
                bean.setItemName("全部产品");
                xyTypeDictionarys.add(bean);
                // The server entries are appended after the local "all products" entry.
                xyTypeDictionarys.addAll(JSON.parseObject(string, MyGoodsTypeBean.class).getData().getXyTypeDictionarys());
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * ButterKnife routes clicks from these four view ids to this method.
     */
    @OnClick({R.id.iv_return, R.id.btn_new_goods, R.id.ll_allgoods, R.id.ll_allzhuangtai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return://退出我的达人管理页面
                finish();
                break;
            case R.id.ll_allgoods:
                // Shows the expanded arrow while the menu is open; the dismiss listener puts the
                // collapsed icon back.
                ivXiaosanjiaoZuo.setImageDrawable(getResources().getDrawable(R.drawable.expand_hover));
                allGoodsSetDataAndLisetner();
                break;
            case R.id.ll_allzhuangtai:
                ivXiaosanjiaoYou.setImageDrawable(getResources().getDrawable(R.drawable.expand_hover));
                setDataAndListener();
                break;
            case R.id.btn_new_goods://发布一个新商品
                intent = new Intent(this, TelentNewGoodsActivityOne.class);
                intent.putExtra("Myboolean", false);
                startActivity(intent);
                break;
        }
    }

    private void allGoodsSetDataAndLisetner() {
        btnAllGoods.setTextColor(getResources().getColor(R.color.red));
        btnAllState.setTextColor(getResources().getColor(R.color.black));
        // A new adapter is built on each open, so the menu lists whatever dictionary entries have
        // arrived by then.
        adapter = new PopupWindowAdapter(this, xyTypeDictionarys);
        listView.setAdapter(adapter);
        // The popup drops down anchored below the type header label.
        popupWindow.showAsDropDown(btnAllGoods);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: choosing "all products" (code "222") sets typeCode "8888", so
                // productTypeCode is omitted; any other entry sends its own code.
                if (xyTypeDictionarys.get(i).getItemCode().equals("222")) {
                    typeCode = "8888";
                } else {
                    typeCode = xyTypeDictionarys.get(i).getItemCode();
                }
                btnAllGoods.setText(xyTypeDictionarys.get(i).getItemName());
                btnAllGoods.setTextColor(Color.BLACK);
                // A new type restarts paging at page 1 in replace mode and keeps the current
                // status filter.
                labelPageNo = 1;
                isRefreshingAndMore = true;
                initListViewData();
                ivXiaosanjiaoZuo.setImageDrawable(getResources().getDrawable(R.drawable.close_hover));
                popupWindow.dismiss();
            }
        });

    }

    private void setDataAndListener() {
        btnAllState.setTextColor(getResources().getColor(R.color.red));
        btnAllGoods.setTextColor(getResources().getColor(R.color.black));
        statusAdapter = new PopupWindowStatusAdapter(this, xyStatusList);
        listView.setAdapter(statusAdapter);
        // The popup drops down anchored below the status header label.
        popupWindow.showAsDropDown(btnAllState);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: choosing "all status" (code "111") sets statusCode "9999", so
                // productStatus is omitted.
                if ("111".equals(xyStatusList.get(i).getItemCode())) {
                    statusCode = "9999";
                } else {
                    statusCode = xyStatusList.get(i).getItemCode();
                }
                btnAllState.setText(xyStatusList.get(i).getItemName());
                btnAllState.setTextColor(Color.BLACK);
                // A new status restarts paging at page 1 in replace mode and keeps the current
                // type filter.
                labelPageNo = 1;
                isRefreshingAndMore = true;
                initListViewData();
                ivXiaosanjiaoYou.setImageDrawable(getResources().getDrawable(R.drawable.close_hover));
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading state and starts the smile animation, then reloads with the current
        // page and mode unchanged.
        emptyView.loading();
        lvCircularSmile.startAnim(5000);
        initListViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so changes made in the editor show
        // up. On first launch it runs after the call in onCreate.
        reloadFirstPage();
    }

    //刷新
    private void reloadFirstPage() {
        // Resets paging and switches to replace mode before requesting.
        labelPageNo = 1;
        isRefreshingAndMore = true;
        initListViewData();
    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Checks connectivity first; when offline it shows a toast and the error state, and stops
        // the refresh spinner without requesting.
        if (isNetworkAvailable(this)) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        // Waits one second on a background thread; onPostExecute then reloads on
                        // the main thread.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // The reload happens only while the layout reference is still set.
                    if (mRefreshLayout != null) {
                        reloadFirstPage();
                    }
                }
            }.execute();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            emptyView.errorNet();
            mRefreshLayout.endRefreshing();
        }
    }

    //上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // When offline, returning false makes the layout skip load-more; the online branch returns
        // true so the layout enters its loading-more state.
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
                protected void onPostExecute(Void result) {
                    if (mRefreshLayout != null) {
                        // Ends the load-more spinner, then requests the next page in append mode.
                        // Example: with page 1 shown, this requests page 2 and appends its rows.
                        mRefreshLayout.endLoadingMore();
                        isRefreshingAndMore = false;
                        labelPageNo++;
                        initListViewData();
                    }
                }
            }.execute();
        } else {
            // Offline: nothing is loaded, so the footer is not shown.
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //判断网络状态
    public boolean isNetworkAvailable(Activity activity) {
        // Uses the application context for the system service lookup.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            // Returns true as soon as any network reports CONNECTED; a null or empty array gives
            // false.
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {

        // This activity receives the refresh and load-more callbacks.
        mRefreshLayout.setDelegate(this);

        // The true argument turns on load-more in the library's standard refresh header.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

}
