/*
 * Builds the home screen from four independent requests: banners, featured experts, seasonal hot
 * products, and a block of themes plus labels. getDataFromNet starts a round by setting mLoading
 * to 4 and clearing mFailed; each request reports once through loaded, and when the count reaches
 * zero the refresh spinner closes and the empty view shows either the content or a network error.
 * The banner pager loops by starting near Integer.MAX_VALUE / 2, and its dot row follows it
 * through selectDot. Auto-play starts and stops with the fragment's resume, pause, hide and view
 * teardown.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.weltetor.adapter.HomePageAdAdapter;
import com.weltetor.adapter.HotAdapter;
import com.weltetor.adapter.TalentSeeAdapter;
import com.weltetor.adapter.TourismHowPlayAdapter;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.BannerListBean;
import com.weltetor.domain.DaRenListBean;
import com.weltetor.domain.HotListBean;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.homepage.OrderTourismActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.widget.AutoPlayViewPager;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：轮播图、定制旅游入口、达人带你看世界、当季热门、主题玩法（换一换）。
 * 四部分数据各自请求，全部返回后结束加载；任何一个失败显示网络异常，点重试重新加载。
 */
public class HomePageFragment extends BaseFragmentM implements BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener, View.OnClickListener {

    /**
     * Base URL joined with each endpoint path; all five endpoints share it.
     */
    private static final String HOST = "https://api.travel-service.example/";
    /**
     * 主题玩法每次显示的主题数和标签数
     */
    private static final int THEME_PAGE_SIZE = 2;

    @BindView(R.id.viewpager)
    AutoPlayViewPager mViewPager;
    @BindView(R.id.ll_dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.ll_all_all)
    RelativeLayout ll_all_all;
    @BindView(R.id.iv_order_tourism)
    ImageView iv_order_tourism;
    @BindView(R.id.rl_order_tourism)
    RelativeLayout rl_order_tourism;
    @BindView(R.id.ll_talent_see_world)
    LinearLayout ll_talent_see_world;
    @BindView(R.id.lv_talent_see)
    ListView lv_talent_see;
    @BindView(R.id.rcl_season_hot)
    MyRecyclerView rcl_season_hot;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.gv_theme)
    GridView gv_theme;
    @BindView(R.id.iv_relpace)
    ImageView iv_relpace;
    @BindView(R.id.tv_change_theme)
    TextView tv_change_theme;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    Unbinder unbinder;

    private HomePageAdAdapter mAdAdapter;
    private TalentSeeAdapter mTalentSeeAdapter;
    private HotAdapter mHotAdapter;
    private List<BannerListBean> mBannerList = new ArrayList<>();
    private List<HotListBean> mHotList = new ArrayList<>();
    /**
     * 还没返回的请求数，和这一轮是否有请求失败
     */
    private int mLoading;
    private boolean mFailed;
    /**
     * 主题玩法的第几组，换一换加一，后台到最后一组之后从头再来
     */
    private int mThemePageNo = 1;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_home_page, null);
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout();
        empty_view.bind(mRefreshLayout).setRetryListener(this);
        empty_view.loading();
        lvCircularSmile.startAnim(5000);

        mAdAdapter = new HomePageAdAdapter(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        mTalentSeeAdapter = new TalentSeeAdapter(context);
        lv_talent_see.setAdapter(mTalentSeeAdapter);
        mHotAdapter = new HotAdapter(context);
        // The adapter holds mHotList itself, which is why hotGetDataFromNet refills this list
        // instead of replacing it.
        mHotAdapter.setData(mHotList);
        mHotAdapter.setOnItemClickLitener(new HotAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // position indexes mHotList, the list the adapter displays.
                intent.putExtra("proId", mHotList.get(position).getProductId());
                startActivity(intent);
            }
        });
        rcl_season_hot.setLayoutManager(new LinearLayoutManager(context));
        rcl_season_hot.setNestedScrollingEnabled(false);
        rcl_season_hot.setAdapter(mHotAdapter);
        rl_order_tourism.setOnClickListener(this);
        tv_change_theme.setOnClickListener(this);
        iv_relpace.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Must equal the number of requests started below; each reports to loaded at most once,
        // with the theme-and-label pair counting as one.
        mLoading = 4;
        mFailed = false;
        bannerGetDataFromNet();
        daRenGetDataFromNet();
        hotGetDataFromNet();
        themeGetDataFromNet();
    }

    /**
     * 一个请求结束：全部结束后显示内容，有失败则显示网络异常
     */
    private void loaded(boolean ok) {
        if (!ok) {
            // mFailed stays set for the rest of the round: one failure anywhere makes the final
            // state the network error, even if the other three succeed.
            mFailed = true;
        }
        mLoading--;
        // The null check skips UI work when the view was torn down while requests were still
        // pending.
        if (mLoading == 0 && empty_view != null) {
            mRefreshLayout.endRefreshing();
            if (mFailed) {
                empty_view.errorNet();
            } else {
                empty_view.success();
            }
        }
    }

    /**
     * 返回的json中名为name的列表，没有时为空列表
     */
    private static <T> List<T> list(String json, String name, Class<T> clazz) {
        // Parses the whole reply as a JSON object on each call; toJavaList then converts every
        // array element into clazz.
        JSONArray array = JSON.parseObject(json).getJSONArray(name);
        return array == null ? new ArrayList<T>() : array.toJavaList(clazz);
    }

    private void bannerGetDataFromNet() {
        LoadNet.getDataPost(HOST + "app/bannerCtrl/queryBannerList.do", context, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (empty_view == null) {
                    return;
                }
                // mBannerList is replaced, not refilled, so onResume and onHiddenChanged read the
                // latest count.
                mBannerList = list(json, "bannerList", BannerListBean.class);
                // 列表为空时页数为0（适配器对空列表也报 Integer.MAX_VALUE 页）
                mAdAdapter.setData(mBannerList.size() > 0 ? mBannerList : null);
                mViewPager.setAdapter(mAdAdapter);
                initDots();
                if (mBannerList.size() > 0) {
                    // 从中间开始，左右都能滑
                    int middle = Integer.MAX_VALUE / 2;
                    // Example with 4 banners: middle is 1073741823 and middle % 4 is 3, so the
                    // pager starts at 1073741820, a multiple of 4, which shows the first banner
                    // and matches dot 0 in selectDot.
                    mViewPager.setCurrentItem(middle - middle % mBannerList.size(), false);
                    // Auto-play starts only when there are banners; onResume and onHiddenChanged
                    // use the same size check.
                    mViewPager.start();
                }
                loaded(true);
            }

            @Override
            public void failure(String error) {
                if (empty_view != null) {
                    loaded(false);
                }
            }
        });
    }

    private void daRenGetDataFromNet() {
        LoadNet.getDataPost(HOST + "app/daRenCtrl/queryDaRenList.do", context, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (empty_view == null) {
                    return;
                }
                List<DaRenListBean> daRenList = list(json, "daRenList", DaRenListBean.class);
                mTalentSeeAdapter.setData(daRenList);
                mTalentSeeAdapter.notifyDataSetChanged();
                // The whole section is hidden when no experts come back, instead of showing an
                // empty header.
                ll_talent_see_world.setVisibility(daRenList.size() > 0 ? View.VISIBLE : View.GONE);
                loaded(true);
            }

            @Override
            public void failure(String error) {
                if (empty_view != null) {
                    loaded(false);
                }
            }
        });
    }

    private void hotGetDataFromNet() {
        LoadNet.getDataPost(HOST + "app/productCtrl/queryHotList.do", context, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (empty_view == null) {
                    return;
                }
                // Cleared and refilled in place because both the adapter and the click handler
                // hold this same list object.
                mHotList.clear();
                mHotList.addAll(list(json, "hotList", HotListBean.class));
                mHotAdapter.notifyDataSetChanged();
                loaded(true);
            }

            @Override
            public void failure(String error) {
                if (empty_view != null) {
                    loaded(false);
                }
            }
        });
    }

    /**
     * 主题玩法：先取这一组主题，再取这一组标签，两者都到后换上新的适配器
     * （TourismHowPlayAdapter.setData 换掉原有的内容）
     */
    private void themeGetDataFromNet() {
        final Map<String, String> map = new HashMap<>();
        map.put("pageNo", mThemePageNo + "");
        // This map is reused for the label request below, so themes and labels are fetched for the
        // same pageNo and pageSize.
        map.put("pageSize", THEME_PAGE_SIZE + "");
        LoadNet.getDataPost(HOST + "app/themeCtrl/queryThemeList.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (empty_view == null) {
                    return;
                }
                // Kept final so the nested label callback can use it once the labels arrive.
                final List<ThemeListBean> themeList = list(json, "themeList", ThemeListBean.class);
                LoadNet.getDataPost(HOST + "app/themeCtrl/queryLabelList.do", context, map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        if (empty_view == null) {
                            return;
                        }
                        List<LabelListBean> labelList = list(json, "labelList", LabelListBean.class);
                        // A new adapter for each reply, set on the grid, so a change of group
                        // shows only the new themes and labels.
                        TourismHowPlayAdapter adapter = new TourismHowPlayAdapter(context);
                        adapter.setData(themeList, labelList);
                        gv_theme.setAdapter(adapter);
                        // This guard matters when the chain was started by the change-theme button
                        // outside a load round: mLoading is then 0, and calling loaded would push
                        // it below zero.
                        if (mLoading > 0) {
                            loaded(true);
                        }
                    }

                    @Override
                    public void failure(String error) {
                        // Same guard as on success: with no round in progress, a failure here does
                        // not touch the counter.
                        if (empty_view != null && mLoading > 0) {
                            loaded(false);
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {
                if (empty_view != null && mLoading > 0) {
                    loaded(false);
                }
            }
        });
    }

    private void initDots() {
        dotLayout.removeAllViews();
        // Dot size in pixels from screen density: 8dp, so 24 px at density 3.0, with half that as
        // the margin on each side.
        int size = (int) (getResources().getDisplayMetrics().density * 8);
        for (int i = 0; i < mBannerList.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.home_dot);
            dotLayout.addView(dot);
        }
        // Marks the dot for the pager's current item; with no banners the row is empty and nothing
        // is selected.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        int count = dotLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            // position % count maps the looping pager index back to a banner; for example,
            // position 1073741821 with 4 banners selects dot 1. When count is 0 the loop body
            // never runs, so there is no modulo by zero.
            dotLayout.getChildAt(i).setSelected(i == position % count);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_order_tourism:
                // 定制旅游要先登录
                if (SPCacheUtils.getBoolean(context, AppConstants.IS_LOGIN)) {
                    startActivity(new Intent(context, OrderTourismActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_change_theme:
            case R.id.iv_relpace:
                // Moves to the next group and reloads only the theme block; the other three
                // sections are left as they are.
                mThemePageNo++;
                themeGetDataFromNet();
                break;
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // false disables pull-up loading; only pull-down refresh is used here.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 下拉刷新：重新加载全部
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Auto-play pauses during the reload, and bannerGetDataFromNet starts it again if banners
        // come back; the spinner stays until loaded sees the last reply.
        mViewPager.stop();
        getDataFromNet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void retry() {
        // Shows the loading state and starts a full round, like a pull-down refresh but with the
        // loading animation.
        empty_view.loading();
        lvCircularSmile.startAnim(5000);
        mViewPager.stop();
        getDataFromNet();
    }

    /**
     * 轮播只在首页显示时进行
     */
    @Override
    public void onResume() {
        super.onResume();
        // isHidden keeps auto-play off when the fragment resumes while it is hidden.
        if (!isHidden() && mBannerList.size() > 0) {
            mViewPager.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewPager.stop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through fragment transactions do not pass through onPause or
        // onResume, so auto-play is switched here as well.
        if (hidden) {
            mViewPager.stop();
        } else if (mBannerList.size() > 0) {
            mViewPager.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped before unbinding, because unbind sets mViewPager to null.
        mViewPager.stop();
        unbinder.unbind();
    }
}
