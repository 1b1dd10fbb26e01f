/*
 * Shows a paged list of comments for either an experience or a product, chosen from the launching
 * intent, and lets the user open the comment editor for experiences. initData posts the current
 * page number with a page size of 10 to the matching endpoint, then adds the returned page to an
 * accumulated list and hands that list to the matching adapter. Pull-to-refresh resets the page to
 * 1 and clears both accumulated lists before calling initData. Load-more increments the page
 * first. The EmptyView switches between loading, content, no-data and network-error states, and
 * its retry button reloads the current page.
 */
package com.weltetor.ui.comment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.adapter.CommentRcyAdapter;
import com.weltetor.adapter.ExperienceRcyCommentAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.CommentBean;
import com.weltetor.domain.ExperienceCommentAllBean;
import com.weltetor.domain.ExperienceCommentsBean;
import com.weltetor.domain.ProductCommentsBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.NetErrorCheck;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;
import com.weltetor.widget.MyRecyclerView;
import com.weltetor.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every data path here ends in initData: the first load from setup, refresh, load-more and retry.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmptyView.RetryListener {
    @BindView(R.id.listview)
    MyRecyclerView listView;
    /**
     * Holds only the most recent experience page, and is replaced on each success;
     * mRefreshExperienceData keeps every page loaded so far.
     */
    private List<ExperienceCommentsBean> listExperience;
    @BindView(R.id.iv_comment_back_arrow)
    ImageView iv_comment_back_arrow;
    @BindView(R.id.btn_write_comment)
    Button btn_write_comment;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    private CommentRcyAdapter commentRcyAdapter;
    private ExperienceRcyCommentAdapter experienceRcyCommentAdapter;
    private List<ProductCommentsBean> listBean;
    /**
     * One of these is set per launch, and initData takes the experience branch when mProId is
     * null.
     */
    private String mProId, mExperienceId;
    private LinearLayoutManager mLayoutManager;

    /**
     * Accumulated product comments across pages; this list, not listBean, is what the product
     * adapter shows.
     */
    private List<ProductCommentsBean> mRefreshProData;
    private List<ExperienceCommentsBean> mRefreshExperienceData;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshLayout;

    /**
     * 1-based page sent as pageNo: setup sends 1, each load-more adds one, and refresh resets it
     * to 1.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_comment_back_arrow, btn_write_comment);

        // Enlarges the back arrow's touch area by 50 on every side, so taps near the small icon
        // still count.
        ExpandViewRect.expandViewTouchDelegate(iv_comment_back_arrow, 50, 50, 50, 50);

        listBean = new ArrayList<>();
        mRefreshProData = new ArrayList<>();
        mRefreshExperienceData = new ArrayList<>();
        listExperience = new ArrayList<>();
        // Binds the empty view to the refresh layout and routes its retry action to retry().
        empty_view.bind(mRefreshLayout).setRetryListener(this);
        empty_view.loading();

        //初始化小环动画
        lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
        // The loading animation is stopped only in the success callbacks, and retry() starts it
        // again.
        lvCircularSmile.startAnim(5000);

        commentRcyAdapter = new CommentRcyAdapter(this);
        experienceRcyCommentAdapter = new ExperienceRcyCommentAdapter(this);
        mLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLayoutManager);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);

        listView.addItemDecoration(new RecycleViewDivider(this, 0, 1, getResources().getColor(R.color.text_color_c5)));
        // The first page is requested during setup, before the refresh layout gets its delegate.
        initData();
        initRefreshLayout(mRefreshLayout);
    }

    private void initData() {
        //获取到商品的ID
        if (getIntent() != null) {
            // Only the presence of "tag" matters, not its value: with it the screen shows
            // experience comments and the write button, without it product comments.
            if (getIntent().getStringExtra("tag") != null) {
                mExperienceId = getIntent().getStringExtra("experienceId");
                btn_write_comment.setVisibility(View.VISIBLE);

            } else {
                mProId = getIntent().getStringExtra("proId");
                btn_write_comment.setVisibility(View.GONE);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        if (mProId == null) {
            map.put("experienceId", mExperienceId);
            map.put("pageSize", "10");
            // pageNo is sent as text, e.g. "3" after two load-mores.
            map.put("pageNo", "" + mCurrentPage);
            LoadNet.getDataPost("https://api.travel-app.example/app/experienceCtrl/queryExperienceComments.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String context) {
                    // The new page replaces listExperience and is then appended to
                    // mRefreshExperienceData. For example, a first page of 10 and a second page of
                    // 4 leave 14 rows on screen.
                    listExperience.clear();

                    lvCircularSmile.stopAnim();

                    ExperienceCommentAllBean commentBean = JSON.parseObject(context, ExperienceCommentAllBean.class);
                    // Only status "1" updates the list; any other status leaves the screen as it
                    // was, apart from the stopped animation.
                    if (commentBean.getStatus().equals("1")) {
                        listExperience = commentBean.getExperienceComments();
                        if (listExperience.size() != 0) {
                            empty_view.success();

                            mRefreshExperienceData.addAll(listExperience);
                            experienceRcyCommentAdapter.setList(mRefreshExperienceData);
                            // The adapter is set again on every success, always with the full
                            // accumulated list.
                            listView.setAdapter(experienceRcyCommentAdapter);
                            experienceRcyCommentAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page after page 1 is simply the end of the list: the
                            // existing rows stay, and only an empty first page shows the no-data
                            // state.
                            if (mCurrentPage == 1)
                                empty_view.nodata();
                        }
                    }
                }

                @Override
                public void failure(String error) {
                    // Shows the error state; retry() then requests the same page again, since
                    // mCurrentPage is left unchanged.
                    empty_view.errorNet();
                    ToastUtil.showLongToastCenter(getResources().getString(R.string.network_error));
                }
            });
        } else {
            map.put("productId", mProId);
            map.put("pageSize", "10");
            map.put("pageNo", "" + mCurrentPage);
            LoadNet.getDataPost("https://api.travel-app.example/app/productCtrl/queryProductComments.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String context) {
                    listBean.clear();

                    //获取数据成功动画结束
                    lvCircularSmile.stopAnim();

                    // Same flow as the experience branch, but for product comments.
                    CommentBean commentBean = JSON.parseObject(context, CommentBean.class);
                    if (commentBean.getStatus().equals("1")) {
                        listBean = commentBean.getProductComments();
                        if (listBean.size() != 0) {

                            mRefreshProData.addAll(listBean);
                            empty_view.success();
                            commentRcyAdapter.setList(mRefreshProData);
                            listView.setAdapter(commentRcyAdapter);
                            commentRcyAdapter.notifyDataSetChanged();
                            commentRcyAdapter.notifyDataSetChanged();
                        } else {
                            if (mCurrentPage == 1)
                                empty_view.nodata();
                        }
                    }
                }

                @Override
                public void failure(String error) {
                    empty_view.errorNet();
                    ToastUtil.showLongToastCenter(getResources().getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * Registers this activity as the delegate, so pulls and load-more reach the two callbacks
     * below. The true flag of BGANormalRefreshViewHolder turns on the load-more footer.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_line);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_comment_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_write_comment:
                // Launches the editor in experience mode: the "tag" extra makes
                // WriteCommentActivity post to the experience endpoint with this experienceId. The
                // button is visible only in experience mode.
                Intent intent = new Intent(this, WriteCommentActivity.class);
                intent.putExtra("tag", "raiders");
                intent.putExtra("experienceId", mExperienceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, it only shows a toast and no reload starts.
        if (NetErrorCheck.isNetworkAvailable(this)) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // 模拟耗时的网络操作
                    try {
                        // Waits one second on a background thread; onPostExecute then runs on the
                        // main thread, where the views and initData are touched.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // Reset the page and clear both accumulated lists before reloading, so page 1
                    // is not appended to old data. The adapters are told, as they show these lists.
                    mCurrentPage = 1;
                    mRefreshLayout.endRefreshing();
                    mRefreshExperienceData.clear();
                    mRefreshProData.clear();
                    experienceRcyCommentAdapter.notifyDataSetChanged();
                    commentRcyAdapter.notifyDataSetChanged();
                    initData();
                }
            }.execute();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells BGARefreshLayout whether load-more began, so false while offline
        // keeps the footer from loading.
        boolean netWork = false;
        if (NetErrorCheck.isNetworkAvailable(this)) {
            netWork = true;
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // 模拟耗时的网络操作
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // The page advances before initData reads it, so page 1 leads to a request for
                    // pageNo 2, whose rows are appended.
                    mCurrentPage++;
                    mRefreshLayout.endLoadingMore();
                    initData();
                }
            }.execute();


        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return netWork;
    }

    @Override
    public void retry() {
        // Puts the empty view back to loading and restarts the animation, then reloads the page in
        // mCurrentPage.
        empty_view.loading();

        //初始化小环动画
        lvCircularSmile.startAnim(5000);
        initData();
    }
}
