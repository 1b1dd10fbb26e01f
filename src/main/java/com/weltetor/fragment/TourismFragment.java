/*
 * Lists tourism products a page of 10 at a time, with a sort choice and start, destination and day
 * filters sent with every request. Filters live in static AppConstants.SELECT_* values.
 * readCondition copies them into mSetout, mArrive and mDay, and onResume reloads from page 1 when
 * they no longer match. getDataFromNet posts mPageNo, mSortType and the filters. Its callback
 * replaces the list when isRefreshing is set and appends when it is not, then updates mAllLoaded.
 * Two copies of the sort bar exist, and showSort and onClick treat each pair alike, so either copy
 * changes the same state.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.HotAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.HotListBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.ui.tourism.SelectConditionActivity;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅游：全部产品，按 全部/专题/推荐 排序，按出发地、目的地、天数筛选（条件在 AppConstants.SELECT_* 中，
 * 由 SelectConditionActivity 设置，回到本页时读取）。下拉刷新第1页，上拉加载下一页（每页10条）。
 * 排序栏滚出屏幕后，顶部显示它的副本（*1）。
 */
public class TourismFragment extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener, View.OnClickListener {

    /**
     * Sort codes are sent as the request's sortType value; showSort and sort compare them with
     * mSortType.
     */
    private static final String SORT_ALL = "0";
    private static final String SORT_ZHUANTI = "1";
    private static final String SORT_RECOMMEND = "2";
    /**
     * Also the threshold for the end of the list: a page shorter than this means no more pages.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.ll_sort_all)
    LinearLayout ll_sort_all;
    @BindView(R.id.ll_sort_zhuanti)
    LinearLayout ll_sort_zhuanti;
    @BindView(R.id.ll_sort_recommend)
    LinearLayout ll_sort_recommend;
    @BindView(R.id.ll_sort_all1)
    LinearLayout ll_sort_all1;
    @BindView(R.id.ll_sort_zhuanti1)
    LinearLayout ll_sort_zhuanti1;
    @BindView(R.id.ll_sort_recommend1)
    LinearLayout ll_sort_recommend1;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_zhuanti)
    TextView tv_zhuanti;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_all1)
    TextView tv_all1;
    @BindView(R.id.tv_zhuanti1)
    TextView tv_zhuanti1;
    @BindView(R.id.tv_recommend1)
    TextView tv_recommend1;
    @BindView(R.id.iv_all_arrow)
    ImageView iv_all_arrow;
    @BindView(R.id.iv_zhuanti_arrrow)
    ImageView iv_zhuanti_arrow;
    @BindView(R.id.iv_recommend_arrow)
    ImageView iv_recommend_arrow;
    @BindView(R.id.iv_all_arrow1)
    ImageView iv_all_arrow1;
    @BindView(R.id.iv_zhuanti_arrrow1)
    ImageView iv_zhuanti_arrow1;
    @BindView(R.id.iv_recommend_arrow1)
    ImageView iv_recommend_arrow1;
    @BindView(R.id.iv_totop)
    ImageView iv_totop;
    @BindView(R.id.view_down)
    View view_down;
    @BindView(R.id.rcl_product)
    RecyclerView rcl_product;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.ll_select1)
    LinearLayout ll_select1;
    @BindView(R.id.ll_select_condition)
    LinearLayout ll_select_condition;
    @BindView(R.id.ll_select_condition1)
    LinearLayout ll_select_condition1;
    @BindView(R.id.tv_select_condition)
    TextView tv_select_condition;
    @BindView(R.id.iv_select_condition)
    ImageView iv_select_condition;
    @BindView(R.id.iv_select_condition1)
    ImageView iv_select_condition1;
    @BindView(R.id.tv_select_condition1)
    TextView tv_select_condition1;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.view_down1)
    View view_down1;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private HotAdapter mAdapter;
    private List<HotListBean> mProductList = new ArrayList<>();
    /**
     * Starts as SORT_ALL so the first request and the first showSort agree.
     */
    private String mSortType = SORT_ALL;
    /**
     * 这一次列表所用的筛选条件（""为不限）
     */
    private String mSetout = "";
    private String mArrive = "";
    private String mDay = "";
    /**
     * One-based; reset to 1 on every refresh and incremented for each load-more.
     */
    private int mPageNo = 1;
    /**
     * 返回的页替换列表（第1页）还是接在后面（加载更多）
     */
    private boolean isRefreshing = true;
    /**
     * Set after each successful response; while true, pulling up only shows a toast and sends no
     * request.
     */
    private boolean mAllLoaded;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_tourism, null);
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
        // The empty view is bound to the list and starts in its loading state until the first
        // response arrives.
        empty_view.bind(rcl_product).setRetryListener(this);
        empty_view.loading();
        lvCircularSmile.startAnim(5000);

        mAdapter = new HotAdapter(context);
        mAdapter.setData(mProductList);
        mAdapter.setOnItemClickLitener(new HotAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // position indexes mProductList, the same list the adapter was given, so it
                // matches the row tapped.
                intent.putExtra("proId", mProductList.get(position).getProductId());
                startActivity(intent);
            }
        });
        rcl_product.setLayoutManager(new LinearLayoutManager(context));
        // The list sits inside scroll_view, so its own nested scrolling is turned off and the
        // outer scroll view does the scrolling.
        rcl_product.setNestedScrollingEnabled(false);
        rcl_product.setAdapter(mAdapter);

        ViewHelper.click(this, ll_sort_all, ll_sort_zhuanti, ll_sort_recommend, ll_sort_all1, ll_sort_zhuanti1,
                ll_sort_recommend1, ll_select_condition, ll_select_condition1, iv_totop);
        scroll_view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The listener can still fire after unbind sets the bound fields to null.
                if (scroll_view == null) {
                    return;
                }
                int y = scroll_view.getScrollY();
                // 排序栏滚出顶部后显示顶部的副本；滚过一屏后显示回到顶部
                int sticky = y > ll_select.getTop() ? View.VISIBLE : View.GONE;
                ll_select1.setVisibility(sticky);
                view_down1.setVisibility(sticky);
                // The back-to-top button appears only after scrolling more than one full height of
                // the scroll view.
                iv_totop.setVisibility(y > scroll_view.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        showSort();
        return view;
    }

    @Override
    public void initData() {
        readCondition();
        getDataFromNet();
    }

    /**
     * 从筛选页回来时，条件变了就从第1页重新加载
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check skips this before the view is built and after it is unbound. A change in
        // any one of the three filters triggers a reload from page 1.
        if (empty_view != null && (!mSetout.equals(AppConstants.SELECT_SETOUT) || !mArrive.equals(AppConstants.SELECT_ARRIVE)
                || !mDay.equals(AppConstants.SELECT_DAY))) {
            readCondition();
            refresh();
        }
    }

    private void readCondition() {
        mSetout = AppConstants.SELECT_SETOUT;
        mArrive = AppConstants.SELECT_ARRIVE;
        mDay = AppConstants.SELECT_DAY;
        // The filter label turns red if any filter is non-empty, and black when all three are
        // empty.
        boolean selected = !mSetout.isEmpty() || !mArrive.isEmpty() || !mDay.isEmpty();
        int color = ContextCompat.getColor(context, selected ? R.color.red : R.color.black);
        tv_select_condition.setTextColor(color);
        tv_select_condition1.setTextColor(color);
    }

    private void refresh() {
        // Shows the loading state and resets paging so the response replaces the list instead of
        // being appended.
        empty_view.loading();
        isRefreshing = true;
        mPageNo = 1;
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        // The request carries paging, sort and the three filters; an empty filter string is sent
        // as is.
        map.put("pageNo", mPageNo + "");
        map.put("pageSize", PAGE_SIZE + "");
        map.put("sortType", mSortType);
        map.put("startAreaId", mSetout);
        map.put("destinationAreaId", mArrive);
        map.put("dayType", mDay);
        LoadNet.getDataPost("https://api.travel-service.example/app/productCtrl/queryProductList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // The response can arrive after the view is unbound, when the bound fields are
                // null.
                if (empty_view == null) {
                    return;
                }
                // Both are ended because the same callback serves pull-to-refresh and load-more.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                JSONArray array = JSON.parseObject(json).getJSONArray("productList");
                // A missing productList array is treated as an empty page, not as an error.
                List<HotListBean> list = array == null ? new ArrayList<HotListBean>() : array.toJavaList(HotListBean.class);
                if (isRefreshing) {
                    mProductList.clear();
                } else if (list.size() == 0) {
                    ToastUtil.showShortToast("已经全部加载完毕");
                }
                mProductList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Example: a page of 7 sets mAllLoaded, and the bottom marker shows if the list
                // has any rows; a page of exactly 10 leaves it false, so one more request may
                // return 0 rows.
                mAllLoaded = list.size() < PAGE_SIZE;
                tv_bottom.setVisibility(mAllLoaded && mProductList.size() > 0 ? View.VISIBLE : View.GONE);
                if (mProductList.size() == 0) {
                    empty_view.nodata();
                } else {
                    empty_view.success();
                }
            }

            @Override
            public void failure(String error) {
                if (empty_view == null) {
                    return;
                }
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // A failed first page shows the network error state on the empty view; a failed
                // load-more keeps the list on screen.
                if (isRefreshing) {
                    empty_view.errorNet();
                } else {
                    // 加载更多失败时页码退回，下次再取这一页
                    mPageNo--;
                    ToastUtil.showShortToast(getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * 当前排序：文字变红、箭头朝上；两个排序栏一致
     */
    private void showSort() {
        // The three arrays are parallel: index i names the text, arrow and sort code of one entry.
        // Indexes 0-2 are the inline bar and 3-5 its sticky copy.
        TextView[] texts = {tv_all, tv_zhuanti, tv_recommend, tv_all1, tv_zhuanti1, tv_recommend1};
        ImageView[] arrows = {iv_all_arrow, iv_zhuanti_arrow, iv_recommend_arrow, iv_all_arrow1, iv_zhuanti_arrow1, iv_recommend_arrow1};
        String[] types = {SORT_ALL, SORT_ZHUANTI, SORT_RECOMMEND, SORT_ALL, SORT_ZHUANTI, SORT_RECOMMEND};
        for (int i = 0; i < texts.length; i++) {
            boolean selected = types[i].equals(mSortType);
            texts[i].setTextColor(ContextCompat.getColor(context, selected ? R.color.red : R.color.black));
            arrows[i].setImageResource(selected ? R.drawable.up_red_arrow : R.drawable.small_arrow_down);
        }
    }

    private void sort(String sortType) {
        // Tapping the current sort does nothing, so it sends no duplicate request.
        if (sortType.equals(mSortType)) {
            return;
        }
        // mSortType is set before showSort and refresh, since both read it.
        mSortType = sortType;
        showSort();
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_all:
            case R.id.ll_sort_all1:
                sort(SORT_ALL);
                break;
            case R.id.ll_sort_zhuanti:
            case R.id.ll_sort_zhuanti1:
                sort(SORT_ZHUANTI);
                break;
            case R.id.ll_sort_recommend:
            case R.id.ll_sort_recommend1:
                sort(SORT_RECOMMEND);
                break;
            case R.id.ll_select_condition:
            case R.id.ll_select_condition1:
                // The new filters are picked up by onResume when this fragment comes back into
                // view.
                startActivity(new Intent(context, SelectConditionActivity.class));
                break;
            case R.id.iv_totop:
                scroll_view.scrollTo(0, 0);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Unlike refresh, pull-to-refresh leaves the empty view as it is, so the current list
        // stays visible while reloading.
        isRefreshing = true;
        mPageNo = 1;
        getDataFromNet();
    }

    /**
     * 上拉加载下一页；已经全部加载时不再请求
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mAllLoaded) {
            ToastUtil.showShortToast("已经全部加载完毕");
            // Returning false tells the layout that no load-more was started.
            return false;
        }
        isRefreshing = false;
        mPageNo++;
        getDataFromNet();
        return true;
    }

    @Override
    public void retry() {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the network callbacks and scroll listener check for the
        // nulls this leaves.
        unbinder.unbind();
    }
}
