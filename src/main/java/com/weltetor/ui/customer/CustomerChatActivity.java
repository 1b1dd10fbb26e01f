/*
 * Shows a customer-service chat screen. When the cached login flag is set, it builds an
 * EaseChatFragment from the cached user name and photo URL plus a fixed conversation id, and adds
 * it into the frame container. Tapping the title-bar image goes back. ButterKnife fills the view
 * fields in onCreate, and clicks arrive through onClick.
 */
package com.weltetor.ui.customer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.easeui.ui.EaseChatFragment;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.utils.SPCacheUtils;

public class CustomerChatActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    @BindView(R.id.frament_chat_kefu)
    FrameLayout framentChatKefu;
    @BindView(R.id.title_bar)
    ImageView title_bar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerchat;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, title_bar);
        upDateService();
    }

    private void upDateService() {
        // When the login flag is false, no fragment is added and the container stays empty.
        if (SPCacheUtils.getBoolean(this, AppConstants.IS_LOGIN)){
            EaseChatFragment chatFragment = new EaseChatFragment();
            Bundle bundle = new Bundle();
            //修改昵称，头像
            bundle.putString("extra_user_nickname", SPCacheUtils.getString(context, "userName"));
            bundle.putString("extra_user_photo_url", SPCacheUtils.getString(context, "userPhotoUrl"));
            bundle.putInt("chatType", 1);
            // The userId is a fixed string, so every logged-in user opens a conversation with that
            // same id.
            bundle.putString("userId", "ENNCustomerService");
            chatFragment.setArguments(bundle);
            // add places a new fragment on top of any already in the container, so this method is
            // meant to run once per screen.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frament_chat_kefu, chatFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar image is registered for clicks in setup; any other id falls through
        // to the empty default.
        switch (v.getId()) {
            case R.id.title_bar:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
