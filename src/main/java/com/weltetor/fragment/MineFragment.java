/*
 * Shows the signed-in user's name and avatar on the Mine tab, and sends each row tap to its
 * screen. The login flag, name and photo URL are read from SPCacheUtils each time showUser runs.
 * That happens on setup, on resume, when the tab is shown again and when a LoginSuccessdEvent
 * arrives. onClick lets About Us through without login and sends every other bound row to
 * LoginActivity until the flag is set. The EventBus register in setup is paired with the
 * unregister in onDestroyView.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weltetor.R;
import com.weltetor.base.BaseFragment;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.ui.detailsinfo.MyCollectionActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.mine.AboutUsActivity;
import com.weltetor.ui.mine.FeedBackActivity;
import com.weltetor.ui.mine.MyOrderActivity;
import com.weltetor.ui.mine.PersonalCenterActivity;
import com.weltetor.ui.talent.GoToTalentActivity;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的：登录后显示用户名和头像，未登录时点头像区域去登录；
 * 个人资料、我的订单、我的收藏、意见反馈、达人中心需要登录，关于我们不需要。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_check_info)
    RelativeLayout rl_check_info;
    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedBack;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rl_aboutus;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.rl_talent_manage)
    RelativeLayout rl_talent_manage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        // Makes this fragment the listener for the six rows; onClick tells them apart by view id.
        ViewHelper.click(this, rl_check_info, rl_my_order, rlMyCollect, rl_feedBack, rl_aboutus, rl_talent_manage);
        // Pairs with the unregister in onDestroyView, so login events are only delivered while the
        // views this fragment updates exist.
        EventBus.getDefault().register(this);
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by hide/show gets no onResume, so the user is re-read when the tab
        // is shown again to pick up a login or logout done elsewhere.
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops further events from reaching showUser once the views
        // are going away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 登录成功后刷新用户信息
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // Skips the refresh when the bound name view is not set, since showUser writes to it
        // directly.
        if (tv_name != null) {
            showUser();
        }
    }

    //显示登录的用户，未登录时提示登录
    private void showUser() {
        if (isLogin()) {
            tv_name.setText(SPCacheUtils.getString(getActivity(), "userName"));
            String photoUrl = SPCacheUtils.getString(getActivity(), "userPhotoUrl");
            if (!TextUtils.isEmpty(photoUrl)) {
                // Returning here keeps the default head image set below from replacing the avatar
                // Glide is loading.
                Glide.with(this).load(photoUrl).into(iv_head_image);
                return;
            }
        } else {
            tv_name.setText("登录/注册");
        }
        // Reached when logged out, or logged in with no stored photo URL. Clearing cancels any
        // earlier Glide load into this view, so it cannot overwrite the default image when it
        // finishes.
        Glide.with(this).clear(iv_head_image);
        iv_head_image.setImageResource(R.drawable.mine_head);
    }

    private boolean isLogin() {
        return SPCacheUtils.getBoolean(getActivity(), AppConstants.IS_LOGIN);
    }

    @Override
    public void onClick(View v) {
        // Checked before the login test because About Us is the only entry open to logged-out
        // users.
        if (v.getId() == R.id.rl_aboutus) {
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
            return;
        }
        //其余入口需要登录
        if (!isLogin()) {
            // Every other row needs login, so the tap opens the login screen instead and its
            // target is not opened.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.rl_check_info:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.rl_my_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.rl_my_collect:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.rl_feedback:
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                // The feedback screen receives the stored number under the extra key
                // "phoneNumber".
                intent.putExtra("phoneNumber", SPCacheUtils.getString(getActivity(), AppConstants.USENUMBER));
                startActivity(intent);
                break;
            case R.id.rl_talent_manage:
                startActivity(new Intent(getActivity(), GoToTalentActivity.class));
                break;
        }
    }
}
