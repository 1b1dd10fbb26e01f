/*
 * Shows a news item's title, date and content in three text views, taken either from a
 * FirstNewsBean passed in the launching Intent or from a POST request keyed by an id extra. setup
 * picks the source from the boolean "fromWhere" extra. The network path runs through
 * initDataFromNet, whose callback fills the views or puts EmptyView in its error state. EmptyView
 * wraps the content layout and calls retry() back, which repeats the same request.
 */
package com.weltetor.ui.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.FirstNewsBean;
import com.weltetor.domain.FromIdToDaRenBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;

public class NewsDetailActivity extends BaseActivity implements  EmptyView.RetryListener {


    @BindView(R.id.tv_biaoti_l)
    TextView tvBiaotiL;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_neirongo)
    TextView tvNeirongo;
    @BindView(R.id.iv_fanhuio)
    ImageView ivFanhuio;
    @BindView(R.id.llllll)
    LinearLayout llllll;
    /**
     * Request parameters, rebuilt on every initDataFromNet call.
     */
    private HashMap map;
    /**
     * Appending "" makes this never null: a missing extra becomes the text "null".
     */
    private String strid;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    private FromIdToDaRenBean daRenBean;

    @Override
    protected int getLayoutId() {
        return R.layout.new_detail_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Enlarges the back icon's touch area by 20 on each side.
        ExpandViewRect.expandViewTouchDelegate(ivFanhuio, 20, 20, 20, 20);
        // EmptyView is bound to the content layout and given this listener before loading(), so
        // its retry reaches retry().
        emptyView.bind(llllll).setRetryListener(this);
        emptyView.loading();
        // fromWhere defaults to false, so an Intent without it takes the network path.
        if (!getIntent().getBooleanExtra("fromWhere", false)) {
            strid = getIntent().getStringExtra("StrId") + "";
            initDataFromNet();
        } else {
            FirstNewsBean firstNewsBean = (FirstNewsBean) getIntent().getSerializableExtra("nnnnewsBean");
            tvBiaotiL.setText(firstNewsBean.getTitle());
            tvRiqi.setText(firstNewsBean.getCreateDate());
            tvNeirongo.setText(firstNewsBean.getContent());
            emptyView.success();
        }
    }

    private void initDataFromNet() {
        map = new HashMap();
        if (!getIntent().getBooleanExtra("fromWhere", false)) {
            map.put("id", strid);
        }
        LoadNet.getDataPost("https://api.travelapp.example/dr/homeCtrl/getDrMessage.do", NewsDetailActivity.this, map, new LoadNetHttp() {
            @Override
            public void success(String respones) {
                // Clearing the bindings nulls the view fields, so a response that arrives
                // afterwards skips every view update.
                if (emptyView != null) {
                    emptyView.success();
                    daRenBean = JSON.parseObject(respones, FromIdToDaRenBean.class);
                    // Only status "0" fills the views; any other status shows the error state and
                    // toasts the server's message.
                    if ("0".equals(daRenBean.getStatus())) {
                        tvBiaotiL.setText(daRenBean.getTitle());
                        tvRiqi.setText(daRenBean.getCreateDate());
                        tvNeirongo.setText(daRenBean.getContent());
                    } else {
                        emptyView.errorNet();
                        ToastUtil.showShortToast(daRenBean.getMsg());
                    }

                }
            }

            @Override
            public void failure(String failureMsg) {
                emptyView.errorNet();
            }
        });
    }

    @OnClick(R.id.iv_fanhuio)
    public void onClick() {
        finish();
    }

    @Override
    public void retry() {
        // Returns to the loading state and starts the smile animation before re-sending the
        // request.
        emptyView.loading();
        lvCircularSmile.startAnim(5000);
        initDataFromNet();
    }
}
