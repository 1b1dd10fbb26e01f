/*
 * Shows one page per theme and per label passed in the starting intent, opening at the tab given
 * by the position extra. Themes come first and labels after, in both the title list and the
 * fragment list, so tab indexes below listBeans.size() are themes. When the opened position is a
 * theme, three more pages for that theme are appended at the end. The share button opens
 * GroupChatActivity with a themeId chosen from the selected tab. A user who is not logged in is
 * first sent to LoginActivity with request code 2, and onActivityResult repeats the launch once
 * the login flag is set.
 */
package com.weltetor.ui.detailsinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.base.BaseActivity;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.fragment.AMasterFragment_M;
import com.weltetor.fragment.AProductFragment_M;
import com.weltetor.fragment.AStrategyFragment_M;
import com.weltetor.fragment.TabLayoutFragment;
import com.weltetor.ui.customer.GroupChatActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.utils.ImmersiveUtils;
import com.weltetor.utils.SPCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class QinSonActivityM extends BaseActivity {
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.tv_qinzi)
    TextView tvQinzi;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tab_Fragment_title)
    TabLayout tabFragmentTitle;
    @BindView(R.id.vp_Fragment_pager)
    ViewPager vpFragmentPager;

    private List<Fragment> list_fragment;   //fragment队列
    private ArrayList<String> list_title = new ArrayList<>();   //标题队列
    private Intent intent;
    private int position;
    private List<ThemeListBean> listBeans = new ArrayList<>();
    private List<LabelListBean> labelBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qin_son_m);

        ButterKnife.bind(this);
        intent = getIntent();
        ImmersiveUtils.myStatusBar(this);
        vpFragmentPager.setOffscreenPageLimit(2);
        intent = getIntent();
        // Defaults to 0 when the extra is absent. It picks the opening tab and, if it falls on a
        // theme, which theme gets the extra pages.
        position = intent.getIntExtra("position", 0);

        listBeans = (List<ThemeListBean>) intent.getSerializableExtra("themeList");
        labelBeans = (List<LabelListBean>) intent.getSerializableExtra("labelList");
        // Titles are filled here in theme-then-label order, the same order initTabLayout uses for
        // fragments; initTabLayout appends further titles only for the extra pages.
        for (int i = 0; i < listBeans.size(); i++) {
            list_title.add(listBeans.get(i).getThemeName());
        }
        for (int i = 0; i < labelBeans.size(); i++) {
            list_title.add(labelBeans.get(i).getLabelName());
        }
        initTabLayout();
        vpFragmentPager.setCurrentItem(position);
        tabFragmentTitle.getTabAt(position).select();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qin_son_m;
    }

    private void initTabLayout() {

        list_fragment = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            TabLayoutFragment tabfragment = new TabLayoutFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTheme", true);
            bundle.putString("themeid", listBeans.get(i).getThemeId());
            tabfragment.setArguments(bundle);
            list_fragment.add(tabfragment);
        }
        for (int i = 0; i < labelBeans.size(); i++) {
            TabLayoutFragment tabfragment = new TabLayoutFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTheme", false);
            bundle.putString("labelId", labelBeans.get(i).getLabelId());
            tabfragment.setArguments(bundle);
            list_fragment.add(tabfragment);
        }
        // 打开的主题另有它的攻略、产品、达人三页
        if (position < listBeans.size()) {
            Fragment[] themeFragments = {new AStrategyFragment_M(), new AProductFragment_M(), new AMasterFragment_M()};
            String[] themeTitles = {"攻略", "产品", "达人"};
            for (int i = 0; i < themeFragments.length; i++) {
                Bundle bundle = new Bundle();
                bundle.putString("themeid", listBeans.get(position).getThemeId());
                themeFragments[i].setArguments(bundle);
                list_fragment.add(themeFragments[i]);
                list_title.add(listBeans.get(position).getThemeName() + themeTitles[i]);
            }
        }

        // Up to four tabs share the width, and more tabs scroll. For example, 2 themes and 1 label
        // opened on the label give 3 titles and fixed mode.
        if (list_title.size() <= 4) {
            tabFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        VptabAdapterM adapter = new VptabAdapterM(getSupportFragmentManager(), list_fragment, list_title);
        vpFragmentPager.setAdapter(adapter);
        //tablayout使用viewpager
        tabFragmentTitle.setupWithViewPager(vpFragmentPager);
    }

    /**
     * Set to 2 before startActivityForResult and matched as case 2 in onActivityResult.
     */
    int requestCode;

    @OnClick({R.id.iv_fanhui, R.id.ll_top, R.id.fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.fenxiang:
                requestCode = 2;
                // Login state is the IS_LOGIN flag stored through SPCacheUtils.
                boolean isLogin = SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN);
                if (!isLogin) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, requestCode);
                    return;
                }
                Intent intent = new Intent(this, GroupChatActivity.class);
                int position = tabFragmentTitle.getSelectedTabPosition();
                // Positions from listBeans.size() on (the labels and the added pages) send the
                // fixed id "8". A theme's position sends the id at that index of getThemeIds.
                if (position >= listBeans.size()){
                    intent.putExtra("themeId",  "8");
                } else {
                    intent.putExtra("themeId", getThemeIds().get(position) + "");
                }
                startActivity(intent);

                break;
        }
    }

    /**
     * Shared by every getThemeIds call, which clears and refills it.
     */
    ArrayList arrayList = new ArrayList();

    /**
     * Returns theme ids, then label ids, so index i holds the id for tab i across all theme and
     * label tabs. Callers here only read theme indexes.
     */
    private ArrayList getThemeIds() {
        arrayList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            arrayList.add(listBeans.get(i).getThemeId());
        }
        for (int i = 0; i < labelBeans.size(); i++) {
            arrayList.add(labelBeans.get(i).getLabelId());
        }
        return arrayList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked; the stored login flag alone decides whether the chat opens.
        switch (requestCode) {
            case 2:
                boolean isLogin = SPCacheUtils.getBoolean(this,
                        AppConstants.IS_LOGIN);
                if (isLogin) {
                    Intent intent = new Intent(this, GroupChatActivity.class);
                    // 使用登录前所选的标签
                    int position = tabFragmentTitle.getSelectedTabPosition();
                    if (position >= listBeans.size()){
                        intent.putExtra("themeId",  "8");
                    } else {
                        intent.putExtra("themeId", getThemeIds().get(position) + "");
                    }
                    startActivity(intent);
                }
                break;
        }
    }

}
