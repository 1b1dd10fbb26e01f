/*
 * Drives the talent home screen: it loads one news item once during setup and re-checks the user's
 * talent status on every resume, keeping the server's answer in status. That status string gates
 * each button in onClick: "1" hides the register row and opens goods and order management, "0"
 * opens registration, and other values send the tap to judgeIsDaRen, which asks again and may pick
 * one of three dialogs. newsBean and status stay null until their requests succeed, and taps that
 * depend on them open no screen until then. The last dialog built is kept in show so the public
 * click handlers can dismiss it.
 */
package com.weltetor.ui.talent;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.FirstNewsBean;
import com.weltetor.domain.IsDaRenBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;

public class GoToTalentActivity extends BaseActivity {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_managed_goods)
    TextView tvManagedGoods;
    @BindView(R.id.order_management)
    TextView orderManagement;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.tv_more_news)
    TextView tvMoreNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iviviv)
    ImageView iviviv;
    @BindView(R.id.iv_wuyong)
    ImageView ivWuyong;
    /**
     * Replaced with a new empty map before each request; this activity puts no entries in it, and
     * both requests share this field.
     */
    private HashMap map;
    /**
     * Holds the most recently built dialog; every dialog handler below dismisses whatever this
     * points to.
     */
    private AlertDialog show;
    private View view;
    private FirstNewsBean newsBean;
    /**
     * Null until the first status check succeeds; onClick and judgeIsDaRen compare it against "0"
     * to "3".
     */
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.goto_talent_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initDrMessageOne();
        ExpandViewRect.expandViewTouchDelegate(ivBlack, 20, 20, 20, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so status and the register row are refreshed,
        // for example after TalentRegisterActivity closes.
        checkIfDaren();
    }

    private void checkIfDaren() {

        map = new HashMap();
        LoadNet.getDataPost("https://api.travel.example/dr/homeCtrl/checkIfDaren.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Parses the response twice, once to reject a null result and once to read the
                // status; an empty failure callback leaves status and the views as they were.
                if (JSON.parseObject(json, IsDaRenBean.class) != null) {
                    status = JSON.parseObject(json, IsDaRenBean.class).getStatus();
                    // Only "1" hides the register text and ivWuyong; any other value, including
                    // "0", "2" or "3", shows them again.
                    if ("1".equals(status)) {
                        tvRegister.setVisibility(View.GONE);
                        ivWuyong.setVisibility(View.GONE);
                    } else {
                        tvRegister.setVisibility(View.VISIBLE);
                        ivWuyong.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(String Error) {
            }
        });
    }

    private void initDrMessageOne() {
        map = new HashMap();
        LoadNet.getDataPost("https://api.travel.example/dr/homeCtrl/getDrMessageOne.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // newsBean is passed to NewsDetailActivity when the content is tapped, so that tap
                // does nothing until this request succeeds.
                newsBean = JSON.parseObject(json, FirstNewsBean.class);

                if (newsBean != null) {
                    // Views are filled only for status "0"; otherwise the server message is
                    // toasted, while newsBean still holds the parsed object.
                    if ("0".equals(newsBean.getStatus())) {
                        tvNewsTitle.setText(newsBean.getTitle());
                        tvContent.setText(newsBean.getContent());
                        tvCreateDate.setText(newsBean.getCreateDate());
                    } else {
                        ToastUtil.showShortToast(newsBean.getMsg());
                    }
                }
            }

            // Failures are ignored, so the news views stay unchanged and newsBean can stay null.
            @Override
            public void failure(String Error) {
            }
        });
    }

    @OnClick({R.id.iv_black, R.id.tv_content,
            R.id.tv_register, R.id.tv_more_news,
            R.id.tv_managed_goods, R.id.order_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_content:
                if (newsBean == null) break;
                Intent intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("fromWhere", true);
                intent.putExtra("nnnnewsBean", newsBean);
                startActivity(intent);
                break;
            // More news opens once any status has arrived, whatever its value.
            case R.id.tv_more_news:
                if (status != null) {
                    startActivity(new Intent(this, MoreNewsActivity.class));
                }
                break;
            // Registration opens directly only for "0"; "2" or "3" leads to a dialog, and null
            // only triggers a new status request.
            case R.id.tv_register:
                if ("0".equals(status)) {
                    startActivity(new Intent(this, TalentRegisterActivity.class));
                } else {
                    judgeIsDaRen();
                }
                break;
            // Example: status "1" opens ManagedMyGoodsActivity; status "3" goes through
            // judgeIsDaRen to popupwindow3, whose click3 opens registration.
            case R.id.tv_managed_goods:
                if ("1".equals(status)) {
                    startActivity(new Intent(this, ManagedMyGoodsActivity.class));
                } else {
                    judgeIsDaRen();
                }
                break;
            case R.id.order_management:
                // Unlike managed goods, a null status is ignored here instead of triggering a new
                // check.
                if (status != null) {
                    if ("1".equals(status)) {
                        startActivity(new Intent(this, ManagedOrderActivity.class));
                    } else {
                        judgeIsDaRen();
                    }
                }
                break;
        }
    }

    // Shows the dialog matching the current talent status
    private void judgeIsDaRen() {
        checkIfDaren();
        // Status "1" and null match no branch, so for them only the re-check runs.
        if ("0".equals(status)) {
            popupwindow2();
        } else if ("2".equals(status)) {
            popupwindow1();
        } else if ("3".equals(status)) {
            popupwindow3();
        }
    }

    private void popupwindow3() {
        view = View.inflate(this, R.layout.dialog_popupwindow3, null);
        show = new AlertDialog.Builder(this).setView(view).show();
    }

    /**
     * Opens registration and then dismisses show, which must already hold a dialog or dismiss
     * throws a NullPointerException.
     */
    public void click3(View v) {
        startActivity(new Intent(this, TalentRegisterActivity.class));
        show.dismiss();
    }

    /**
     * Bound to tv_content alongside onClick(View); the binding calls this empty method first, so
     * it adds nothing to the tap.
     */
    @OnClick(R.id.tv_content)
    public void onClick() {
    }

    private void popupwindow2() {
        view = View.inflate(this, R.layout.dialog_popupwindow2, null);
        show = new AlertDialog.Builder(this).setView(view).show();
    }

    /**
     * Same steps as click3: start registration, then dismiss the current dialog.
     */
    public void click_queding(View v) {
        startActivity(new Intent(this, TalentRegisterActivity.class));
        show.dismiss();
    }

    private void popupwindow1() {
        view = View.inflate(this, R.layout.dialog_popupwindow1, null);
        show = new AlertDialog.Builder(this).setView(view).show();
    }

    /**
     * Only dismisses the current dialog; status and the screen are left unchanged.
     */
    public void click1(View v) {
        show.dismiss();
    }

    public void click_quxiao(View v) {
        show.dismiss();
    }
}
