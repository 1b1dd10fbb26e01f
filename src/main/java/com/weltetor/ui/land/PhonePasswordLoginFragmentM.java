/*
 * Requests a login code by SMS for the entered number. When the server returns status "1", it
 * opens PhonePasswordLoginActivity with the number and an "isone" flag. An invalid number is
 * rejected before any request is made. The button stays disabled while the request is pending, and
 * a failed or refused request shows a toast and allows another try.
 */
package com.weltetor.ui.land;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.domain.RegisterSendOutBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;

/**
 * 手机动态验证码登录：发送验证码后到 PhonePasswordLoginActivity 输入验证码
 */
public class PhonePasswordLoginFragmentM extends BaseFragmentM {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.getmima)
    Button getmima;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_phone_password_login_m, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.getmima)
    public void onViewClicked(View view) {
        // Read once and captured as final, so the success callback opens the code screen with the
        // number that was sent, even if the field changes in the meantime.
        final String number = etPhoneNumber.getText().toString().trim();
        if (!RegisterActivity.isMobileNO(number)) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userMobile", number);
        // Re-enabled in both callbacks, so this button has at most one send request in flight at a
        // time.
        getmima.setEnabled(false);
        LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/loginSendMessForMobile.do", context, map, new LoadNetHttp() {
            @Override
            public void success(String s) {
                getmima.setEnabled(true);
                RegisterSendOutBean bean = JSON.parseObject(s, RegisterSendOutBean.class);
                if ("1".equals(bean.getStatus())) {
                    //"isone" 让验证码页面开始倒计时
                    Intent intent = new Intent(context, PhonePasswordLoginActivity.class);
                    intent.putExtra("phonenumber", number);
                    intent.putExtra("isone", "isone");
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(bean.getMsg());
                }
            }

            @Override
            public void failure(String error) {
                getmima.setEnabled(true);
                ToastUtil.showShortToast(error);
            }
        });
    }
}
