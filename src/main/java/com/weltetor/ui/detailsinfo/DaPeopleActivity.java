/*
 * Shows a travel expert's profile for the id passed as the "iddaren" extra. onCreate binds the
 * views and sends two POST requests with that id. The photo request fills a horizontal, one-row
 * list and keeps the photos in listBean for ShowPhotoActivity. The profile request fills the texts
 * and avatar, plus a guide list and a product list whose rows open detail screens. The profile
 * callback also prepares an "about me" expander: two text views get the same text, and a pre-draw
 * listener compares their heights once to decide whether the "阅读更多"/"收起" toggle is shown.
 */
package com.weltetor.ui.detailsinfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.weltetor.R;
import com.weltetor.adapter.LVDaPeopleAdapterOne;
import com.weltetor.adapter.LVDaPeopleAdapterTwo;
import com.weltetor.adapter.RecyclerAdapter;
import com.weltetor.domain.DaPeopleBean;
import com.weltetor.domain.GotoPhotoBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.ImmersiveUtils;
import com.weltetor.view.AllListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DaPeopleActivity extends AppCompatActivity {

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.id_textview)
    TextView idTextview;
    @BindView(R.id.tv_daren_grade)
    TextView tvDarenGrade;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.ffdddffddf)
    ImageView ffdddffddf;
    @BindView(R.id.tv_photo_card)
    TextView tvPhotoCard;
    @BindView(R.id.tv_goto_photo)
    TextView tvGotoPhoto;
    @BindView(R.id.recycler_guowang_photo)
    RecyclerView recyclerGuowangPhoto;
    @BindView(R.id.ivdaremiv)
    ImageView ivdaremiv;
    @BindView(R.id.darengonglue)
    TextView darengonglue;
    @BindView(R.id.lv_list_one)
    AllListView lvListOne;
    @BindView(R.id.ivdarenchanpin)
    ImageView ivdarenchanpin;
    @BindView(R.id.darenchanpind)
    TextView darenchanpind;
    @BindView(R.id.llyout)
    LinearLayout llyout;
    @BindView(R.id.lv_list_two)
    AllListView lvListTwo;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.id_linearLayout)
    LinearLayout idLinearLayout;
    @BindView(R.id.id_openOrClose)
    TextView idOpenOrClose;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_goto_country)
    TextView tvGotoCountry;
    @BindView(R.id.tv_goto_city)
    TextView tvGotoCity;
    @BindView(R.id.id_textview2)
    TextView idTextview2;
    /**
     * Kept so that both request methods read the same "iddaren" extra.
     */
    private Intent intent;
    /**
     * Stays null until the photo request returns a non-empty list; it is passed as a Serializable
     * extra when the photo count is tapped.
     */
    private List<GotoPhotoBean.QueryDaRenActivityPhotoListBean> listBean;
    /**
     * Guards onPreDrawListener so that the height comparison runs only on the first pre-draw pass.
     */
    private boolean isInit = false;

    /**
     * The two labels also serve as the toggle's state: clickListener compares the current label
     * with them to decide which text view to show.
     */
    private static final String OPEN = "阅读更多";
    private static final String CLOSE = "收起";
    /**
     * These point at the same views as idLinearLayout, idTextview, idTextview2 and idOpenOrClose;
     * initViews fills them with findViewById using the same ids.
     */
    private LinearLayout linearLayout;
    private TextView shortTxt;
    private TextView longTxt;
    private TextView txtOpenOrClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_people);
        ButterKnife.bind(this);
        ImmersiveUtils.myStatusBar(this);
        intent = getIntent();
        // Each request updates its own set of views, so neither result depends on the other.
        initGuoWangPhoto();
        initMasterInfo();
    }


    private void initGuoWangPhoto() {
        //拿到达人id去请求游学照片
        HashMap<String, String> map = new HashMap<>();
        map.put("daRenId", intent.getStringExtra("iddaren"));
        //请求游学照片
        LoadNet.getDataPost("https://api.travelhost.example/app/daRenCtrl/queryDaRenActivityPhotoList.do",  this,
                map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        GotoPhotoBean gotoPhotoBean = JSON.parseObject(json, GotoPhotoBean.class);
                        //判断是否有游学照片,有就显示，没有就隐藏
                        if (gotoPhotoBean.getQueryDaRenActivityPhotoList().size() == 0) {
                            llyout.setVisibility(View.GONE);
                            ffdddffddf.setVisibility(View.GONE);
                        } else {
                            tvGotoPhoto.setText(gotoPhotoBean.getQueryDaRenActivityPhotoList().size() + "");
                            //把照片放在集合里面，并且创建适配器，把数据传过去
                            listBean = gotoPhotoBean.getQueryDaRenActivityPhotoList();
                            // Tells RecyclerView that changes to its items do not change its own
                            // size, so it can skip relayout of itself when the adapter changes.
                            recyclerGuowangPhoto.setHasFixedSize(true);
                            // One span with HORIZONTAL orientation gives a single row that scrolls
                            // sideways.
                            int spanCount = 1;
                            //为recyclerview设置横向布局管理器
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
                            recyclerGuowangPhoto.setLayoutManager(layoutManager);
                            RecyclerAdapter mAdapter = new RecyclerAdapter(DaPeopleActivity.this, listBean);
                            recyclerGuowangPhoto.setAdapter(mAdapter);
                        }
                    }
                    @Override
                    public void failure(String json) {
                    }
                });
    }


    private void initMasterInfo() {
        //拿到达人id去请求达人信息
        HashMap<String, String> map = new HashMap<>();
        String iddaren = intent.getStringExtra("iddaren");
        map.put("daRenId", iddaren);
        //请求网络，得到相应达人信息
        LoadNet.getDataPost("https://api.travelhost.example/app/daRenCtrl/getDaRenDetailsInfo.do",  this,
                map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        // Runs before the texts are set, so the pre-draw listener is already
                        // registered when the new about-text is laid out and can measure both
                        // views on the next draw.
                        initViews();
                        //传进来一个json，把json解析进bean里面
                        final DaPeopleBean daPeopleBean = JSON.parseObject(json, DaPeopleBean.class);
                        //名字
                        nickname.setText(daPeopleBean.getDaRenNickName());
                        //关于我
                        idTextview.setText(Base64Util.jie(daPeopleBean.getDaRenAbout()));
                        idTextview2.setText(Base64Util.jie(daPeopleBean.getDaRenAbout()));
                        //达人等级
                        tvDarenGrade.setText(daPeopleBean.getStarLevelName());
                        //活动地区
                        tvCountry.setText(daPeopleBean.getAreaName());
                        //爱好
                        tvHobby.setText(Base64Util.jie(daPeopleBean.getDaRenHobby()));
                        //TA走过几个国家
                        tvGotoCountry.setText("TA走过"+daPeopleBean.getDaRenCountryNum() + "个国家，");
                        //到过几个城市
                        tvGotoCity.setText("到过"+daPeopleBean.getDaRenCityNum() + "个城市");

                        tvLabel.setText(Base64Util.jie(daPeopleBean.getDaRenLabel()));
                        //头像
                        Glide.with(DaPeopleActivity.this)
                                .load(daPeopleBean.getPhotoUrl()).into(ivPhoto);
                        //判断漫游攻略返回的条目大于0就显示，否则隐藏漫游攻略
                        if (daPeopleBean.getExperienceList().size() > 0) {
                            LVDaPeopleAdapterOne lvDaPeopleAdapterOne = new LVDaPeopleAdapterOne(DaPeopleActivity.this,
                                    daPeopleBean.getExperienceList());
                            lvListOne.setAdapter(lvDaPeopleAdapterOne);
                            //攻略的每个条目的点击事件
                            lvListOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the same list handed to the adapter, so the
                                    // tap gets that row's experience id, which is sent as
                                    // "ExperienceInfoId".
                                    String experienceId = daPeopleBean.getExperienceList().get(position).getExperienceId();
                                    Intent intent = new Intent(DaPeopleActivity.this, ExperienceInfoActivity.class);
                                    //传递漫游攻略id
                                    intent.putExtra("ExperienceInfoId", experienceId);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            darengonglue.setVisibility(View.GONE);
                            ivdaremiv.setVisibility(View.GONE);
                        }
                        if (daPeopleBean.getProductList().size() > 0) {
                            LVDaPeopleAdapterTwo lvDaPeopleAdapterTwo = new LVDaPeopleAdapterTwo(DaPeopleActivity.this,
                                    daPeopleBean.getProductList());
                            lvListTwo.setAdapter(lvDaPeopleAdapterTwo);
                            //商品的每个条目的点击事件
                            lvListTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Same pattern for products: the row's product id goes to
                                    // ProductDetailActivity as "proId".
                                    final String proId = daPeopleBean.getProductList().get(position).getProductId();
                                    Intent intent = new Intent(DaPeopleActivity.this, ProductDetailActivity.class);
                                    intent.putExtra("proId", proId);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            darenchanpind.setVisibility(View.GONE);
                            ivdarenchanpin.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void failure(String json) {

                    }
                });

    }

    private void initViews() {
        linearLayout = (LinearLayout) findViewById(R.id.id_linearLayout);
        shortTxt = (TextView) findViewById(R.id.id_textview);
        longTxt = (TextView) findViewById(R.id.id_textview2);
        txtOpenOrClose = (TextView) findViewById(R.id.id_openOrClose);
        // The toggle stays hidden until onPreDrawListener finds that the full text is taller.
        txtOpenOrClose.setVisibility(View.GONE);

        txtOpenOrClose.setOnClickListener(clickListener);
        //测量完成时执行
        final ViewTreeObserver observer = linearLayout.getViewTreeObserver();
        // The listener is never removed, but it returns true so drawing continues, and isInit
        // limits its work to the first call.
        observer.addOnPreDrawListener(onPreDrawListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap swaps the visible text view and flips the label; a label matching neither
            // constant leaves everything unchanged.
            if (txtOpenOrClose.getText().equals(OPEN)) {
                txtOpenOrClose.setText(CLOSE);
                shortTxt.setVisibility(View.GONE);
                longTxt.setVisibility(View.VISIBLE);
            } else if (txtOpenOrClose.getText().equals(CLOSE)) {

                txtOpenOrClose.setText(OPEN);
                shortTxt.setVisibility(View.VISIBLE);
                longTxt.setVisibility(View.GONE);
            }
        }
    };

    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The first pass shows the toggle only when isShowAll reports that the long text is
            // taller; later passes do nothing.
            if (!isInit) {
                if (isShowAll(shortTxt, longTxt)) {
                    txtOpenOrClose.setVisibility(View.VISIBLE);
                }
                isInit = true;
            }
            return true;
        }
    };

    /**
     * Compares the measured heights of the two views. If the full text is taller, for example 180
     * px against 60 px, it shows the short view and returns true so that the toggle appears. With
     * equal heights the text already fits, so only the long view is shown and the method returns
     * false.
     */
    public boolean isShowAll(TextView shortTxt, TextView longTxt) {
        int shortHeight = shortTxt.getHeight();
        int longHeight = longTxt.getHeight();
        boolean isShowAll = false;

        if (longHeight > shortHeight) {
            shortTxt.setVisibility(View.VISIBLE);
            longTxt.setVisibility(View.GONE);

            isShowAll = true;
        } else {
            shortTxt.setVisibility(View.GONE);
            longTxt.setVisibility(View.VISIBLE);
        }
        return isShowAll;
    }


    /*
   通知栏的颜色
    */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        // Changes only API 23 and later, since the inner test requires M: it sets a white status
        // bar and uses the light-status-bar flag so that the icons stay dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);//设置状态栏的颜色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }



    /**
     * ButterKnife routes taps on both ids to this method.
     */
    @OnClick({R.id.iv_fanhui, R.id.tv_goto_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.tv_goto_photo:
                Intent intent = new Intent(this, ShowPhotoActivity.class);
                // The cast succeeds only if the runtime list class is Serializable; before the
                // photo request returns photos, listBean is null.
                intent.putExtra("listBean", (Serializable) listBean);
                startActivity(intent);
                break;
        }
    }

}
