/*
 * Shows one experience article. onCreate binds the views and reads the article id from the
 * launching intent, and onStart posts that id to the server each time the screen becomes visible.
 * The success callback parses the reply into an ExperienceBean, then fills the author header,
 * shows or hides the latest-comment block, and loads the related product list and the article page
 * into the WebView. The product-row handler and the WebView setup both read that same bean field,
 * so they are wired only after it is set. Button clicks route through onViewClicked, and the back
 * key steps back through WebView history before it leaves the screen.
 */
package com.weltetor.ui.detailsinfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.adapter.CommentGridViewAdapter;
import com.weltetor.adapter.LVExperAdapter;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.ExperienceBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.comment.CommentActivity;
import com.weltetor.ui.comment.WriteCommentActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.GlideCircleTransform;
import com.weltetor.utils.ImmersiveUtils;
import com.weltetor.utils.SPCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExperienceInfoActivity extends AppCompatActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.isshow)
    TextView isshow;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.webview_experience)
    WebView webview;
    @BindView(R.id.lv_experience)
    ListView lvExperience;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.iviviv)
    ImageView iviviv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_is_gson)
    LinearLayout llIsGson;
    @BindView(R.id.btn_xiepinglun)
    Button btnXiepinglun;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_pinglun_name)
    TextView tvPinglunName;
    @BindView(R.id.ivpinglun_touxiang)
    ImageView ivpinglunTouxiang;
    /**
     * Launching intent, kept so that each reload can read the article id again.
     */
    Intent intent;
    private String infoId;
    /**
     * Raw request-parameter map reused across reloads; put replaces the single experienceId entry
     * rather than adding another.
     */
    private HashMap map;
    /**
     * Adapter for the latest comment's image grid, rebuilt on every successful load.
     */
    private CommentGridViewAdapter nearByInfoImgsAdapter;

    /**
     * Acts only on API 23 and above, where the status bar is painted white and the
     * light-status-bar flag makes its icons draw dark; the outer check is already implied by the
     * inner one. setSystemUiVisibility replaces the existing flags with this single flag. onCreate
     * calls the same-named helper in ImmersiveUtils instead of this method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);
                //设置状态栏文字为黑色
                View decor = activity.getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_info);
        ButterKnife.bind(this);
        intent = getIntent();
        // May be null if the launcher omitted the extra; it is forwarded unchanged to the comment
        // screens.
        infoId = intent.getStringExtra("ExperienceInfoId");
        map = new HashMap();
        ImmersiveUtils.myStatusBar(this);
        // Enabled here, ahead of the loadUrl in initWebView, so the article page can run its
        // scripts.
        webview.getSettings().setJavaScriptEnabled(true); //支持js
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the request runs in onStart rather than onCreate, the article is fetched again
        // whenever the activity returns to the foreground, for example after coming back from the
        // comment screens, which refreshes the count and the latest comment.
        initExperienceInfo();
    }

    /**
     * Assigned only in the success callback; initLister, initWebView and the product-row click
     * handler all read it and assume it is non-null.
     */
    private ExperienceBean bean;

    private void initExperienceInfo() {
        String infoId = intent.getStringExtra("ExperienceInfoId");
        map.put("experienceId", infoId);
        // Asynchronous POST whose only parameter is experienceId; on failure nothing happens and
        // the views keep their layout defaults.
        LoadNet.getDataPost("https://api.tourism-app.example/app/experienceCtrl/getExperienceInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String result) {
                // fastjson maps the JSON reply onto the bean's properties.
                bean = JSON.parseObject(result, ExperienceBean.class);
                // One circular-crop option set, shared by the author avatar and the commenter
                // avatar.
                RequestOptions options = new RequestOptions().transform(new GlideCircleTransform(ExperienceInfoActivity.this));
                Glide.with(ExperienceInfoActivity.this)
                        .load(bean.getPhotoUrl())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(options)
                        .into(ivPhoto);
                tvName.setText(bean.getDaRenNickName());
                tvTitle.setText(bean.getExperienceTitle());
                tvDate.setText(bean.getUpDate());
                // The count arrives as a string, so only the exact text "0" hides the comment
                // block. Any other value, such as "3", shows the block and sets the link text to
                // 查看全部3条评论.
                if (bean.getCommentCount().equals("0")) {
                    llIsGson.setVisibility(View.GONE);
                    iviviv.setVisibility(View.GONE);
                } else {
                    iviviv.setVisibility(View.VISIBLE);
                    llIsGson.setVisibility(View.VISIBLE);
                    tvSeeMore.setText("查看全部" + bean.getCommentCount() + "条评论");
                    time.setText(bean.getLastComment().getCommentDate());
                    tvContent.setText(bean.getLastComment().getComment());
                    // With an empty nickname, the name view keeps whatever text it already had.
                    if (!bean.getLastComment().getCustNc().equals("")) {
                        tvPinglunName.setText(bean.getLastComment().getCustNc());
                    }
                    // Collects the latest comment's image URLs in list order, so a grid position
                    // is also the index of the image to open; it is final because the click
                    // listener below captures it.
                    final List strList = new ArrayList();
                    for (int i = 0; i < bean.getLastComment().getImgBeans().size(); i++) {
                        strList.add(bean.getLastComment().getImgBeans().get(i).getImgUrl());
                    }
                    // An empty avatar URL leaves the commenter avatar view unchanged.
                    if (!bean.getLastComment().getCustImgUrl().equals("")) {
                        Glide.with(ExperienceInfoActivity.this)
                                .load(bean.getLastComment().getCustImgUrl())
                                .transition(new DrawableTransitionOptions().crossFade())
                                .apply(options)
                                .into(ivpinglunTouxiang);
                    }
                    nearByInfoImgsAdapter = new CommentGridViewAdapter(ExperienceInfoActivity.this);
                    nearByInfoImgsAdapter.setList(strList);
                    gridView.setAdapter(nearByInfoImgsAdapter);
                    nearByInfoImgsAdapter.notifyDataSetChanged();
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The pager starts at the tapped image (tapping the third thumbnail
                            // passes position 2), shows a download button, and uses fault_pic as
                            // its placeholder.
                            PictureConfig build = new PictureConfig.Builder()
                                    .setListData(strList)//图片数据List<String> list
                                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                                    .needDownload(true)//是否显示下载图片按钮
                                    .setPlacrHolder(R.drawable.fault_pic)//占位图
                                    .build();
                            ImagePagerNewActivity.startActivity(ExperienceInfoActivity.this, build);
                        }
                    });

                }
                // Hides the product section header when there are no products; the list still gets
                // an adapter over the empty list.
                if (bean.getProductVoList().size() <= 0) {
                    isshow.setVisibility(View.GONE);
                }
                LVExperAdapter lv = new LVExperAdapter(ExperienceInfoActivity.this, bean.getProductVoList());
                lvExperience.setAdapter(lv);
                // Both helpers read bean, so they run here, after it is assigned, rather than in
                // onCreate.
                initLister();
                initWebView();
            }

            @Override
            public void failure(String result) {

            }
        });
    }

    private void initLister() {
        lvExperience.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //详情
                Intent intent = new Intent(ExperienceInfoActivity.this, ProductDetailActivity.class);
                // position indexes the same productVoList that was given to the list adapter, so
                // the tapped row maps to its product id, which the detail screen receives as
                // proId.
                intent.putExtra("proId", bean.getProductVoList().get(position).getProductId());

                startActivity(intent);
            }

        });
    }

    private void initWebView() {
        // Two overloads carry the same rule because the platform calls the request-based one on
        // newer versions and the string-based one on older ones.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A URL containing this host fragment is replaced by a fixed page, and true
                    // marks the navigation as handled; every other URL returns false so the
                    // WebView loads it itself.
                    if (request.getUrl().toString().contains("sina.cn")) {
                        view.loadUrl("http://ask.csdn.net/questions/178242");
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("sina.cn")) {
                    view.loadUrl("http://ask.csdn.net/questions/178242");
                    return true;
                }
                return false;
            }
        });
        // The article body is a web page whose address comes from the bean.
        webview.loadUrl(bean.getFeatureUrl());
    }

    @OnClick({R.id.iv_return, R.id.btn_xiepinglun, R.id.tv_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_xiepinglun:
                // Login state comes from the cached preference flag; a logged-out user goes to the
                // login screen instead of the comment editor.
                boolean isLogin = SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN);
                if (isLogin) {
                    Intent intent = new Intent(this, WriteCommentActivity.class);
                    intent.putExtra("experienceId", infoId);
                    // Both comment screens receive the article id under experienceId together with
                    // the tag "raiders".
                    intent.putExtra("tag","raiders");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }

                break;
            case R.id.tv_see_more:
                Intent intent1 = new Intent(this, CommentActivity.class);
                intent1.putExtra("tag","raiders");
                intent1.putExtra("experienceId", infoId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 覆写onKeyDown这个方法,该方法是在物理按键按下时被调用的
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当查看资讯网页中又跳转了网页,用户在资讯页面按返回键时,页面回到上一页,
        // 当退回到原网页时,整体页面退出
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            //返回上一层网页
            webview.goBack();
            // Consuming the key keeps the activity open while web history remains; once the
            // WebView cannot go back, the default handling on the next line closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
