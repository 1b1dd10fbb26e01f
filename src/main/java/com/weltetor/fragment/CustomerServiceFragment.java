/*
 * Shows a customer-service entry; a tap opens the chat screen when the cached login flag is set,
 * otherwise the login screen.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltetor.R;
import com.weltetor.base.BaseFragment;
import com.weltetor.constant.AppConstants;
import com.weltetor.ui.customer.CustomerChatActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.utils.SPCacheUtils;

/**
 * 客服页：点在线客服进入客服聊天（未登录先去登录）
 */
public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.rl_customer_service)
    RelativeLayout rlCustomerService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    /**
     * Wired to the row by CustomerServiceFragment_ViewBinding, which forwards each click here.
     */
    @OnClick(R.id.rl_customer_service)
    public void onViewClicked(View view) {
        // Login state comes only from the IS_LOGIN flag stored through SPCacheUtils.
        if (SPCacheUtils.getBoolean(getActivity(), AppConstants.IS_LOGIN)) {
            startActivity(new Intent(getActivity(), CustomerChatActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
