/*
 * Shows one travel product, chosen by the "proId" intent extra. initView sends a single detail
 * request, and its success callback fills the header image, gallery list, expert block, latest
 * comment, fee texts and two kinds of embedded web pages. The scroll listener and the six tab
 * buttons share rl_pro_exs and its anchor views, so scrolling and tapping move one highlighted
 * section between them. The favourite state lives in mCollectStatus: it is seeded by the detail
 * response, re-queried on every onResume, and flipped only by a successful collect or cancel
 * request. Bottom popups handle customer service and sharing, and onDestroy posts a refresh event
 * and releases the share SDK.
 */
package com.weltetor.ui.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.LastCommentBean;
import com.weltetor.domain.ProdetailCollectStatusBean;
import com.weltetor.domain.ProductDetailBean;
import com.weltetor.domain.ProductTravelListBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.comment.CommentActivity;
import com.weltetor.ui.customer.CustomerChatActivity;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.utils.ShareUtils;
import com.weltetor.utils.ToastUtil;
import com.weltetor.view.CircleImageView;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.FolderTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品详情页面
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, EmptyView.UnReachableListener {
    /**
     * Semi-transparent top cover; setup lowers its background alpha so the header image shows
     * through.
     */
    @BindView(R.id.ll_top_cover)
    LinearLayout ll_top_cover;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.btn_next_step_to)
    TextView btn_next_step_to;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rb_orderdetail_service)
    RadioButton rb_orderdetail_service;
    @BindView(R.id.rl_pre_need_konw)
    RelativeLayout rl_pre_need_konw;
    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;
    @BindView(R.id.iv_see_more_pic)
    ImageView iv_see_more_pic;
    @BindView(R.id.rl_daren_info)
    RelativeLayout rl_daren_info;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.iv_false_back)
    ImageView iv_false_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_share1)
    ImageView iv_share1;
    @BindView(R.id.ll_pro_detail)
    RelativeLayout ll_pro_detail;
    /**
     * Unsuffixed tab set: each button is paired with an underline view, and setBackgroundColor
     * recolours the three pairs together.
     */
    @BindView(R.id.btn_pro_exp)
    Button btn_pro_exp;
    @BindView(R.id.view_pro)
    View view_pro;
    @BindView(R.id.btn_ex)
    Button btn_ex;
    @BindView(R.id.view_ex)
    View view_ex;
    @BindView(R.id.btn_fee)
    Button btn_fee;
    @BindView(R.id.view_fee)
    View view_fee;
    /**
     * Suffixed ("1") tab set, a twin of the unsuffixed one. Every tab change recolours both sets
     * so they always show the same section.
     */
    @BindView(R.id.view_pro1)
    View view_pro1;
    @BindView(R.id.btn_pro_exp1)
    Button btn_pro_exp1;
    @BindView(R.id.btn_ex1)
    Button btn_ex1;
    @BindView(R.id.view_ex1)
    View view_ex1;
    @BindView(R.id.btn_fee1)
    Button btn_fee1;
    @BindView(R.id.view_fee1)
    View view_fee1;
    /**
     * Loading animation, started in setup with the homepage red colour.
     */
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.iv_main)
    ImageView iv_main;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_collect1)
    ImageView iv_collect1;
    @BindView(R.id.tv_daren_name)
    TextView tv_daren_name;
    @BindView(R.id.iv_daren_head)
    CircleImageView iv_daren_head;
    @BindView(R.id.tv_daren_intro)
    TextView tv_daren_intro;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_early_togo)
    TextView tv_early_togo;
    @BindView(R.id.tv_last_to_date)
    TextView tv_last_to_date;
    @BindView(R.id.tv_pro_number)
    TextView tv_pro_number;
    @BindView(R.id.iv_cus)
    CircleImageView iv_cus;
    @BindView(R.id.tv_cus_name)
    TextView tv_cus_name;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    /**
     * Receives the decoded service text. Its row rl_no is hidden when the product has no service
     * text.
     */
    @BindView(R.id.tv_xinyi_service)
    FolderTextView tv_xinyi_service;
    @BindView(R.id.tv_total)
    TextView tv_totalmoney;
    @BindView(R.id.tv_need_to_early_day)
    TextView tv_need_to_early_day;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    /**
     * A LinearLayout, despite the wv_ id, into which one inflated view per itinerary day is
     * appended.
     */
    @BindView(R.id.wv_intro)
    LinearLayout lv_intro;
    /**
     * Web view that loads the product feature page; MyWebViewClient keeps its navigation inside
     * it.
     */
    @BindView(R.id.wv_pro_exs)
    WebView wv_pro_exs;
    @BindView(R.id.tv_see_more)
    TextView tv_see_more;
    /**
     * Container of the feature web view. A delayed check caps it at 1500px, and tv_see_more
     * removes that cap.
     */
    @BindView(R.id.rl_wv_ex)
    RelativeLayout rl_wv_ex;
    @BindView(R.id.tv_fee_include)
    TextView tv_fee_include;
    @BindView(R.id.tv_no_include)
    TextView tv_no_include;
    @BindView(R.id.rl_pro_comment)
    RelativeLayout rl_pro_comment;
    @BindView(R.id.tv_see_more_comment)
    TextView tv_see_more_comment;
    @BindView(R.id.iv_totop)
    ImageView iv_totop;
    @BindView(R.id.tv_comment_date)
    TextView tv_comment_date;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    /**
     * Tab bar that appears once the scroll position comes within 100px of rl_pro_exs.
     */
    @BindView(R.id.rl_three)
    LinearLayout rl_three;
    /**
     * Anchor for the feature tab. Its top is always added to rl_pro_exs.getTop(), so it is treated
     * as an offset inside that container.
     */
    @BindView(R.id.no15)
    View no15;
    /**
     * Anchor for the itinerary tab, used the same way as no15.
     */
    @BindView(R.id.no18)
    View no18;
    @BindView(R.id.rl_no)
    RelativeLayout rl_no;
    /**
     * Section container whose top is the base for every tab scroll target and highlight threshold.
     */
    @BindView(R.id.rl_pro_exs)
    LinearLayout rl_pro_exs;
    @BindView(R.id.rl_fee_info)
    RelativeLayout rl_fee_info;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Product id from the launching intent, sent with every request on this screen. It stays null
     * if the extra is absent.
     */
    private String proId;
    private ShareUtils shareUtils;
    /**
     * Reassigned for each itinerary day that is inflated, so after the loop it holds the last
     * day's web view, the one imgReset injects into.
     */
    private WebView wv_intro;
    /**
     * Layout params object of rl_wv_ex, captured in setup. The delayed clip changes its height and
     * writes it back.
     */
    private ViewGroup.LayoutParams params;
    /**
     * Last computed tab scroll offset: the anchor top minus 100.
     */
    private int targetY = 0;
    /**
     * Itinerary day entries copied from the detail response; each one produces one inflated row.
     */
    private List<ProductTravelListBean> mWvIntro;
    /**
     * Gallery image URLs. It is created as an ArrayList, which is what makes the cast in the
     * iv_see_more_pic case work.
     */
    private List<String> mPicList;
    /**
     * Booking notice, already decoded, handed to AdvanceNeedKnowActivity when its row is tapped.
     */
    private String mNeedToKnow;
    /**
     * Share title, thumbnail URL and link URL. All three stay null until the detail request
     * succeeds.
     */
    private String mProTitle;
    private String mProPic;
    private String mProShareUrl;
    /**
     * Product number, shown in the service popup and passed on to the date selection screen.
     */
    private String mProNumber;
    /**
     * Expert id forwarded to DaPeopleActivity; it is stored even when empty.
     */
    private String mDarenId;
    /**
     * "Y" means collected. onClick reads it to choose between the cancel and collect requests.
     */
    private String mCollectStatus;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Re-queries the favourite state on every resume, so coming back from login or another screen
     * updates both heart icons. On first start this runs after setup, so proId is already set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getProdetailCollectStatus();
    }

    /**
     * Forwards activity results to the share SDK, which finishes share flows that come back
     * through onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: click listeners are wired and rl_wv_ex's params captured before initView
     * starts the request whose callback uses them.
     */
    @SuppressLint({"JavascriptInterface", "Range"})
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes all of these views to onClick. iv_totop is included, but initView later replaces
        // its listener with its own scroll-to-top handler.
        ViewHelper.click(this, iv_right_arrow, iv_back, btn_next_step_to
                , rb_orderdetail_service, rl_pre_need_konw, iv_see_more_pic, rl_daren_info
                , tv_see_more, iv_totop, btn_pro_exp, btn_pro_exp1, btn_ex, btn_ex1
                , btn_fee, btn_fee1, iv_false_back, iv_share, tv_see_more_comment, iv_collect, iv_share1, iv_collect1);
        // 100 out of 255 leaves the cover about 39% opaque.
        ll_top_cover.getBackground().setAlpha(100);//0~255透明度值
        // The empty view overlays rl_all, and its unreachable-state tap comes back to
        // unReachableClicked.
        empty_view.bind(rl_all).setUnReachableListener(this);
        params = rl_wv_ex.getLayoutParams();
        // Shows the loading state until the detail callback calls success().
        empty_view.loading();
        lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
        lvCircularSmile.startAnim(5000);
        lvCircularSmile.setAlpha(250f);
        // Provides checkInstall, used by shareTo before the WEIXIN and QQ shares.
        shareUtils = new ShareUtils(this);
        initView();
    }

    /**
     * Wires the back-to-top and scroll behaviour, reads proId, and starts the detail request whose
     * callback builds the page.
     */
    @SuppressLint("NewApi")
    private void initView() {
        //返回顶部按钮
        iv_totop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animated return to scroll position 0.
                scroll_view.smoothScrollTo(0, 0);
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, which is what the NewApi
        // suppression on this method covers.
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll away from the very top shows ll_pro_detail; only scrollY 0 hides it.
                if (scrollY > 0) {
                    ll_pro_detail.setVisibility(View.VISIBLE);
                } else {
                    ll_pro_detail.setVisibility(View.GONE);
                }
                // Back-to-top button threshold. For example, scrollY 1499 keeps it hidden and 1500
                // shows it.
                if (scrollY >= 1500) {
                    iv_totop.setVisibility(View.VISIBLE);
                } else {
                    iv_totop.setVisibility(View.GONE);
                }
                //三个按钮是否显示
                if (scrollY + 100 >= rl_pro_exs.getTop()) {
                    // 100px lead: if rl_pro_exs.getTop() is 2000, the bar shows from scrollY 1900.
                    // The tab highlight is refreshed on both branches.
                    rl_three.setVisibility(View.VISIBLE);
                    scrollRefreshNavigationTag(v);
                } else {
                    scrollRefreshNavigationTag(v);
                    rl_three.setVisibility(View.GONE);
                }
            }
        });
        // If the extra is missing, proId stays null and the requests send a null productId.
        if (getIntent() != null) {
            proId = getIntent().getStringExtra("proId");
        }
        // Lists are created here, so the gallery and itinerary start empty before the response
        // fills them.
        mPicList = new ArrayList<>();
        mWvIntro = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("productId", proId);
        // POST keyed by productId. The response is handled in success or failure below.
        LoadNet.getDataPost("https://api.travel.example/app/productCtrl/getProductDetailsInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                // These steps run before the status check. For status "2" or "3", the later nodata
                // or unReachable call replaces the success state.
                rl_bottom.setVisibility(View.VISIBLE);
                btn_next_step_to.setVisibility(View.VISIBLE);
                rb_orderdetail_service.setVisibility(View.VISIBLE);
                empty_view.success();
                // Parses the whole response with fastjson into ProductDetailBean.
                ProductDetailBean productDetailBean = JSON.parseObject(context, ProductDetailBean.class);
                // A null last comment later hides the whole comment block.
                LastCommentBean lastCommentBean = productDetailBean.getLastComment();
                // Only status "1" fills the page; "2" and "3" switch the empty view instead.
                if (productDetailBean.getResultVo().getStatus().equals("1")) {
                    if (productDetailBean != null) {
                        //加载首页图片
                        RequestOptions options = new RequestOptions();
                        // Placeholder shown while the main image loads or if it fails.
                        options.placeholder(R.drawable.fault_pic);
                        Glide.with(ProductDetailActivity.this)
                                .load(productDetailBean.getProductUrl())
                                .transition(new DrawableTransitionOptions().crossFade())
                                .apply(options)
                                .into(iv_main);
                        // Collects every gallery URL. One image hides the "more pictures" icon,
                        // and two or more show it.
                        for (int i = 0; i < productDetailBean.getProductImgList().size(); i++) {
                            mPicList.add(productDetailBean.getProductImgList().get(i).getProductUrl());
                        }
                        if (mPicList.size() <= 1) {
                            iv_see_more_pic.setVisibility(View.GONE);
                        } else {
                            iv_see_more_pic.setVisibility(View.VISIBLE);
                        }
                        // When logged out, the response's favourite flag is ignored,
                        // mCollectStatus is left as it was, and both icons show the uncollected
                        // drawable.
                        if (SPCacheUtils.getBoolean(ProductDetailActivity.this, AppConstants.IS_LOGIN)) {
                            mCollectStatus = productDetailBean.getProductCollectStatus();
                            // The constant-first equals gives false for a null status, so null
                            // shows as uncollected.
                            if ("Y".equals(productDetailBean.getProductCollectStatus())) {
                                iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                                iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                            } else {
                                iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                                iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                            }
                        } else {
                            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                            iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                        }
                        // An empty expert id hides the expert block, but mDarenId is still stored
                        // below.
                        if (productDetailBean.getDaRenId().equals("")) {
                            rl_daren_info.setVisibility(View.GONE);
                        } else {
                            Glide.with(getApplicationContext()).load(productDetailBean.getPhotoUrl()).into(iv_daren_head);
                            if (productDetailBean.getDaRenLabel() != null) {
                                // The label is passed through Base64Util.jie only when it is
                                // present; otherwise the intro text keeps its layout default.
                                tv_daren_intro.setText(Base64Util.jie(productDetailBean.getDaRenLabel()));
                            }
                            tv_daren_name.setText(productDetailBean.getDaRenNickName());
                        }
                        mDarenId = productDetailBean.getDaRenId();
                        tv_theme.setText(productDetailBean.getThemeName());
                        tv_area.setText(productDetailBean.getAreaName());
                        tv_early_togo.setText(productDetailBean.getZaoDate());
                        tv_last_to_date.setText(productDetailBean.getWanDate());
                        // The label comes from the pro_number string plus a colon, for example
                        // "<label>:P1001".
                        tv_pro_number.setText(getResources().getString(R.string.pro_number) + ":" + productDetailBean.getProductNumber());
                        mProNumber = productDetailBean.getProductNumber();
                        if (lastCommentBean != null) {
                            // The avatar and nickname are set only when non-empty; otherwise the
                            // layout defaults remain.
                            if (lastCommentBean.getCustImgUrl() != null && !lastCommentBean.getCustImgUrl().equals("")) {
                                Glide.with(ProductDetailActivity.this)
                                        .load(lastCommentBean.getCustImgUrl())
                                        .transition(new DrawableTransitionOptions().crossFade())
                                        .into(iv_cus);
                            }
                            if (lastCommentBean.getCustNc() != null && !lastCommentBean.getCustNc().equals("")) {
                                tv_cus_name.setText(lastCommentBean.getCustNc());
                            }
                            tv_comment_date.setText(lastCommentBean.getCommentDate());
                            tv_comment_content.setText(lastCommentBean.getComment());
                            // The total comes from the product, not the comment. For example, 12
                            // gives "查看全部12条评论  >".
                            tv_see_more_comment.setText("查看全部" + productDetailBean.getCommentCount() + "条评论  >");
                        } else {
                            rl_pro_comment.setVisibility(View.GONE);
                        }
                        // These three values feed every share action.
                        mProTitle = productDetailBean.getProductName();
                        mProPic = productDetailBean.getProductUrl();
                        mProShareUrl = productDetailBean.getH5ShareUrl();
                        tv_pro_name.setText(productDetailBean.getProductName());
                        // TextUtils.isEmpty treats both null and "" as no service, which hides
                        // rl_no.
                        if (!TextUtils.isEmpty(productDetailBean.getProductService())) {
                            tv_xinyi_service.setText(Base64Util.jie(productDetailBean.getProductService()));
                        } else {
                            rl_no.setVisibility(View.GONE);
                        }

                        // Decoded now but displayed only after navigating to
                        // AdvanceNeedKnowActivity.
                        mNeedToKnow = Base64Util.jie(productDetailBean.getProductReserveNotice());
                        // For example, price 1999 shows as "¥1999".
                        tv_totalmoney.setText("¥" + productDetailBean.getPrice());
                        tv_fee_include.setText(Base64Util.jie(productDetailBean.getProductCostInclude()));
                        tv_no_include.setText(Base64Util.jie(productDetailBean.getProductCostIncludeNo()));
                        // For example, 3 days shows as "需出行前3天预订".
                        tv_need_to_early_day.setText("需出行前" + productDetailBean.getAdvanceReserveDayNum() + "天预订");
                        wv_pro_exs.getSettings().setJavaScriptEnabled(true);
                        wv_pro_exs.loadUrl(productDetailBean.getProductFeatureUrl());
                        // Routes link clicks back into this view and resizes images on each page
                        // finish.
                        wv_pro_exs.setWebViewClient(new MyWebViewClient());
                        // Reads the container height once, one second after scheduling. For
                        // example, 2400px is cut to 1500 and "see more" is shown, while 1200px is
                        // left alone. Later growth is not rechecked.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rl_wv_ex.getHeight() > 1500) {
                                    params.height = 1500;
                                    rl_wv_ex.setLayoutParams(params);
                                    tv_see_more.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 1000);    //延时1s执行
                        // One row per itinerary day: each row gets its own web view, a day label
                        // and a title, and rows are appended in response order.
                        if (productDetailBean.getProductTravelList().size() != 0) {
                            mWvIntro.addAll(productDetailBean.getProductTravelList());
                            for (int i = 0; i < mWvIntro.size(); i++) {
                                View view = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.activity_webview_pro_detail, null);
                                wv_intro = view.findViewById(R.id.wv_intro);
                                TextView tv_day = view.findViewById(R.id.tv_day);
                                TextView tv_title = view.findViewById(R.id.tv_title);
                                wv_intro.loadUrl(mWvIntro.get(i).getTravelFeatureUrl());
                                // For example, travelNumber 2 shows as "D2".
                                tv_day.setText("D" + mWvIntro.get(i).getTravelNumber());
                                tv_title.setText(mWvIntro.get(i).getTravelTitle());
                                wv_intro.getSettings().setJavaScriptEnabled(true);
                                wv_intro.setWebViewClient(new MyWebViewClient());
                                lv_intro.addView(view);
                            }
                        }
                    }

                } else if (productDetailBean.getResultVo().getStatus().equals("2")) {
                    // Status "2" shows the no-data state.
                    empty_view.nodata();
                } else if (productDetailBean.getResultVo().getStatus().equals("3")) {
                    // Status "3" shows the unreachable state; tapping it leads to
                    // unReachableClicked.
                    empty_view.unReachable();
                }
            }

            @Override
            public void failure(String error) {
                // Only a toast is shown; the empty view is not changed here, so it keeps the
                // loading state.
                Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 获取产品收藏状态
     */
    private void getProdetailCollectStatus() {
        // A lighter request for only the favourite flag, called from onResume so the icons follow
        // changes made elsewhere.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", proId);
        LoadNet.getDataPost("https://api.travel.example/app/productCtrl/getProductCollectStatusInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                ProdetailCollectStatusBean prodetailCollectStatusBean = JSON.parseObject(context, ProdetailCollectStatusBean.class);
                // Logged-out users always see the uncollected icon, and mCollectStatus is not
                // changed in that case.
                if (SPCacheUtils.getBoolean(ProductDetailActivity.this, AppConstants.IS_LOGIN)) {
                    mCollectStatus = prodetailCollectStatusBean.getProductCollectStatus();
                    if (prodetailCollectStatusBean.getProductCollectStatus() != null && prodetailCollectStatusBean.getProductCollectStatus().equals("Y")) {
                        iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                        iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                    } else {
                        iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                        iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                    }
                } else {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                    iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                }
            }

            // Errors are ignored, so the icons keep whatever they showed before.
            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * Tapping the unreachable state simply leaves the screen.
     */
    @Override
    public void unReachableClicked() {
        //不可到达时点击返回
        onBackPressed();
    }

    /**
     * Injects a javascript: URL that caps every img at 100% width with auto height so images fit
     * the screen. It runs on the feature view and on the last itinerary web view each time any
     * page using MyWebViewClient finishes.
     */
    private void imgReset() {
        if (wv_pro_exs != null)
            wv_pro_exs.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];   " +
                    "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        if (wv_intro != null)
            wv_intro.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];   " +
                    "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
    }


    //点击回调
    @Override
    public void onClick(View v) {
        // Dispatches every view registered in setup by its id.
        switch (v.getId()) {
            case R.id.iv_back: //返回
                onBackPressed();
                break;
            // Opens the bottom customer-service popup.
            case R.id.rb_orderdetail_service:
                toLineServicePopWindow();
                break;
            // Booking needs login: a logged-in user goes to date and price selection with the id
            // and number, and anyone else goes to LoginActivity.
            case R.id.btn_next_step_to:
                if (SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN)) {
                    Intent intent1 = new Intent(this, SelectDateMoneyActivity.class);
                    intent1.putExtra("proId", proId);
                    intent1.putExtra("proNumber", mProNumber);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Both heart icons share this case. "Y" sends the cancel request; any other value,
            // including null, sends the collect request.
            case R.id.iv_collect:
            case R.id.iv_collect1:
                if (SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN)) {
                    if ("Y".equals(mCollectStatus))
                        cancelCollectToNet();
                    else
                        collectToNet();
                } else
                    startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.iv_share:
            case R.id.iv_share1:
                shareTo();
                break;
            // The cast holds because mPicList is built as an ArrayList in initView.
            case R.id.iv_see_more_pic: //查看更多相册
                Intent intent3 = new Intent(this, SeeMorePicActivity.class);
                intent3.putStringArrayListExtra("imgList", (ArrayList<String>) mPicList);
                startActivity(intent3);
                break;
            case R.id.rl_daren_info://达人信息
                Intent intent4 = new Intent(this, DaPeopleActivity.class);
                intent4.putExtra("iddaren", mDarenId);
                startActivity(intent4);
                break;
            // Same booking path as btn_next_step_to.
            case R.id.iv_right_arrow://预定按钮
                if (SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN)) {
                    Intent intent = new Intent(this, SelectDateMoneyActivity.class);
                    intent.putExtra("proId", proId);
                    intent.putExtra("proNumber", mProNumber);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.tv_see_more_comment://查看所有评论
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("proId", proId);
                startActivity(intent);
                break;
            // Example: no18 top 300 and rl_pro_exs top 2000 give targetY 200 and a scroll to 2205.
            // The listener then checks 2305 > 2300 and keeps the itinerary tab highlighted, which
            // is why the +5 is there.
            case R.id.btn_pro_exp: //线路行程
                setBackgroundColor(btn_pro_exp, view_pro);
                setBackgroundColor1(btn_pro_exp1, view_pro1);
                targetY = no18.getTop() - 100;
                rl_three.setVisibility(View.VISIBLE);
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;
            case R.id.btn_ex: //线路特点
                // Same scheme with no15 as the anchor, highlighting the feature tab in both sets.
                setBackgroundColor(btn_ex, view_ex);
                setBackgroundColor1(btn_ex1, view_ex1);
                targetY = no15.getTop() - 100;
                rl_three.setVisibility(View.VISIBLE);
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;
            // Unlike the other two tabs, this one does not show rl_three itself; the scroll
            // listener does once the position passes the threshold.
            case R.id.btn_fee:  //费用须知
                setBackgroundColor(btn_fee, view_fee);
                setBackgroundColor1(btn_fee1, view_fee1);
                targetY = rl_fee_info.getTop() - 100;
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;
            // Replaces the capped params with MATCH_PARENT × WRAP_CONTENT so the whole feature
            // page shows, and hides the button.
            case R.id.tv_see_more: //线路特点 查看更多
                rl_wv_ex.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                tv_see_more.setVisibility(View.GONE);
                break;
            case R.id.rl_pre_need_konw: //提前预定须知
                // Hands over the notice decoded in the detail callback.
                Intent intent2 = new Intent(this, AdvanceNeedKnowActivity.class);
                intent2.putExtra("needToknow", mNeedToKnow);
                startActivity(intent2);
                break;
            case R.id.iv_false_back://返回
                onBackPressed();
                break;
            // Mirrors btn_pro_exp from the suffixed tab set.
            case R.id.btn_pro_exp1: //线路行程
                setBackgroundColor1(btn_pro_exp1, view_pro1);
                setBackgroundColor(btn_pro_exp, view_pro);
                targetY = no18.getTop() - 100;
                rl_three.setVisibility(View.VISIBLE);
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;
            // Mirrors btn_ex, except that it does not force rl_three visible.
            case R.id.btn_ex1: //线路特点
                setBackgroundColor1(btn_ex1, view_ex1);
                setBackgroundColor(btn_ex, view_ex);
                targetY = no15.getTop() - 100;
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;
            // Mirrors btn_fee from the suffixed tab set.
            case R.id.btn_fee1:  //费用须知
                setBackgroundColor1(btn_fee1, view_fee1);
                setBackgroundColor(btn_fee, view_fee);
                targetY = rl_fee_info.getTop() - 100;
                scroll_view.scrollTo(0, targetY + 5 + rl_pro_exs.getTop());
                break;

        }
    }

    /**
     * 收藏
     */
    private void collectToNet() {
        // Only status "1" flips the icons and sets mCollectStatus to "Y". Any other status shows a
        // failure toast, and network errors are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", proId);
        LoadNet.getDataPost("https://api.travel.example/app/myCenterCtrl/custCollectProduct.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                Result result = JSON.parseObject(context, Result.class);
                if (result.getStatus().equals("1")) {
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                    iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect_after));
                    ToastUtil.showShortToastCenter("收藏成功");
                    mCollectStatus = "Y";
                } else {
                    ToastUtil.showShortToastCenter("收藏失败");
                }

            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollectToNet() {
        // This endpoint takes the key "productIds", not the "productId" used by the collect
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("productIds", proId);
        LoadNet.getDataPost("https://api.travel.example/app/myCenterCtrl/cancelCollectProduct.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                Result result = JSON.parseObject(context, Result.class);
                // A successful cancel resets both icons and sets mCollectStatus to "N", so the
                // next tap sends collect.
                if (result.getStatus().equals("1")) {
                    ToastUtil.showShortToastCenter("取消收藏成功");
                    iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                    iv_collect1.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                    mCollectStatus = "N";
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
     * Shared by the feature web view and every itinerary web view.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page triggers imgReset, which resizes images in both target views.
            super.onPageFinished(view, url);
            //webview加载图片自适应手机样式
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in the same view and returns true, so the page never hands navigation
            // to an outside app.
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Greys all three unsuffixed tabs and whitens their underlines, then turns the given pair red.
     * It expects a pair from the unsuffixed set.
     */
    private void setBackgroundColor(Button btn, View view) {
        btn_pro_exp.setTextColor(getResources().getColor(R.color.text_gray));
        view_pro.setBackgroundColor(getResources().getColor(R.color.white));
        btn_ex.setTextColor(getResources().getColor(R.color.text_gray));
        view_ex.setBackgroundColor(getResources().getColor(R.color.white));
        btn_fee.setTextColor(getResources().getColor(R.color.text_gray));
        view_fee.setBackgroundColor(getResources().getColor(R.color.white));
        btn.setTextColor(getResources().getColor(R.color.red));
        view.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Same reset-then-highlight for the suffixed set. Callers always pair it with
     * setBackgroundColor so both sets match.
     */
    private void setBackgroundColor1(Button btn, View view) {
        view_pro1.setBackgroundColor(getResources().getColor(R.color.white));
        btn_pro_exp1.setTextColor(getResources().getColor(R.color.text_gray));

        btn_ex1.setTextColor(getResources().getColor(R.color.text_gray));
        view_ex1.setBackgroundColor(getResources().getColor(R.color.white));
        btn_fee1.setTextColor(getResources().getColor(R.color.text_gray));
        view_fee1.setBackgroundColor(getResources().getColor(R.color.white));
        btn.setTextColor(getResources().getColor(R.color.red));
        view.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Checks from the deepest section upward, so the furthest one passed wins. Example: rl_pro_exs
     * at 2000, no18 at 0, no15 at 800 and rl_fee_info at 1600 give thresholds 3600, 2800 and 2000;
     * scrollY 2500 becomes 2600 and selects index 0. Below every threshold, the highlight is left
     * unchanged.
     */
    private void scrollRefreshNavigationTag(View scrollView) {
        if (null != scrollView) {
            int scrollY = scrollView.getScrollY() + 100;
            if (scrollY > rl_fee_info.getTop() + rl_pro_exs.getTop()) {
                refreshContent2NavigationFlag(2);
            } else if (scrollY > no15.getTop() + rl_pro_exs.getTop()) {
                refreshContent2NavigationFlag(1);
            } else if (scrollY > no18.getTop() + rl_pro_exs.getTop()) {
                refreshContent2NavigationFlag(0);
            }
        }
    }

    /**
     * Index 0 is the itinerary tab and 1 is the feature tab; any other value selects the fee tab
     * in both sets.
     */
    private void refreshContent2NavigationFlag(int currentTagIndex) {
        if (currentTagIndex == 0) {
            setBackgroundColor(btn_pro_exp, view_pro);
            setBackgroundColor1(btn_pro_exp1, view_pro1);
        } else if (currentTagIndex == 1) {
            setBackgroundColor(btn_ex, view_ex);
            setBackgroundColor1(btn_ex1, view_ex1);
        } else {
            setBackgroundColor(btn_fee, view_fee);
            setBackgroundColor1(btn_fee1, view_fee1);
        }
    }

    /**
     * 在线客服popwindow
     */
    private void toLineServicePopWindow() {
        // Builds a bottom sheet with the product number, online service, phone and cancel entries.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_toline_service, null);
        TextView btn_pro_id = view.findViewById(R.id.btn_pro_id);
        TextView btn_online_service = view.findViewById(R.id.btn_online_service);
        TextView btn_to_call = view.findViewById(R.id.btn_to_call);
        TextView btncancel = view.findViewById(R.id.btn_cancel);

        // Full width and content height. The transparent background together with
        // outside-touchable lets a tap outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        //获取主布局
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);

        //设置在底部显示
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 50% while the popup is open; the dismiss listener restores
        // the same params object to full opacity.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        // Online chat needs login; without it the user is sent to LoginActivity instead.
        btn_online_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPCacheUtils.getBoolean(ProductDetailActivity.this, AppConstants.IS_LOGIN)) {
                    Intent intent = new Intent(ProductDetailActivity.this, CustomerChatActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        btn_pro_id.setText(getResources().getText(R.string.pro_number) + ":" + mProNumber);
        btn_to_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    private void shareTo() {
        // Same bottom-sheet pattern as the service popup. The WEIXIN, WEIXIN_CIRCLE and QQ entries
        // first check by package name that the app is installed, while the SINA entry shares
        // without a check.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_share, null);
        TextView tv_weinxin = view.findViewById(R.id.tv_weixin);
        TextView tv_friend_circle = view.findViewById(R.id.tv_friend_circle);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        TextView tv_sina = view.findViewById(R.id.tv_sina);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        //获取主布局
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);

        //设置在底部显示
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_weinxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WEIXIN and WEIXIN_CIRCLE entries both depend on the same package check.
                if (!shareUtils.checkInstall("com.tencent.mm")) {
                    ToastUtil.showShortToastCenter("您还未安装微信");
                } else {
                    weChat(0);
                }
            }
        });
        tv_friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareUtils.checkInstall("com.tencent.mm")) {
                    ToastUtil.showShortToastCenter("您还未安装微信");
                } else {
                    weChat(1);
                }
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareUtils.checkInstall("com.tencent.mobileqq")) {
                    ToastUtil.showShortToastCenter("您还未安装QQ");
                } else {
                    shareToQQ();
                }
            }
        });
        tv_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToSina();
            }
        });
    }

    /**
     * Sends the fixed text with the share URL appended, plus the product image scaled down by the
     * SDK's SCALE compression.
     */
    public void shareToSina() {
        UMImage image = new UMImage(this, mProPic);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .withText("我在示例App发现了一条旅行好线路，有谁和我一起去吗？" + mProShareUrl)//分享内容
                .withMedia(image)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Shares a web card built from the title, a fixed description, a thumbnail and the share URL.
     */
    public void shareToQQ() {
        UMImage image = new UMImage(this, mProPic);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        UMWeb web = new UMWeb(mProShareUrl);
        web.setTitle(mProTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在示例App发现了一条旅行好线路，有谁和我一起去吗？");//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * @param flag 0 代表微信 1 代表朋友圈
     */
    private void weChat(int flag) {
        UMImage image = new UMImage(this, mProPic);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(mProShareUrl);
        web.setTitle(mProTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在示例App发现了一条旅行好线路，有谁和我一起去吗？");//描述
        if (flag == 0)
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)//回调监听器
                    .share();
        else
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(umShareListener)//回调监听器
                    .share();
    }

    /**
     * One listener for every share call on this screen; it reports success, failure or cancel with
     * a toast and ignores the start event.
     */
    UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShortToastCenter("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShortToastCenter("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShortToastCenter("分享取消");
        }
    };

    /**
     * Posts a LoginSuccessdEvent carrying "刷新数据" so EventBus subscribers can refresh, then
     * releases the share SDK's hold on this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new LoginSuccessdEvent("刷新数据"));
        UMShareAPI.get(this).release();
    }
}
