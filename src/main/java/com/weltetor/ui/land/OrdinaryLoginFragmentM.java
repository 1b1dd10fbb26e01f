/*
 * Logs in with phone number and password. The number must pass RegisterActivity.isMobileNO and the
 * password must be non-empty; then the MD5 of the password is posted, and the button stays
 * disabled until a reply arrives. A status of "1" stores the login flag, number, name and avatar
 * URL in SPCacheUtils, signs in to the chat service and posts a LoginSuccessdEvent. Any other
 * status shows the server message. The other two links open registration, which receives the typed
 * number, and password retrieval.
 */
package com.weltetor.ui.land;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.weltetor.R;
import com.weltetor.base.BaseFragmentM;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.LoginBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 普通登录：手机号 + 密码登录，也可以去注册、找回密码
 */
public class OrdinaryLoginFragmentM extends BaseFragmentM {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    private LoginBean loginBean;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_ordinary_login_m, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册时号码已注册，注册页把号码存在 "number" 里回到登录
        String number = SPCacheUtils.getString(context, "number");
        // Only fills an empty field, so returning to this screen does not overwrite a number the
        // user has typed.
        if (etPhoneNumber.length() == 0 && !TextUtils.isEmpty(number)) {
            etPhoneNumber.setText(number);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                Intent intent = new Intent(context, RegisterActivity.class);
                // Passing the current number lets the registration screen start with it; the
                // number may be empty or invalid here, because no check is made before passing it.
                intent.putExtra("number", etPhoneNumber.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(context, PasswordRetrievalActivity.class));
                break;
        }
    }

    private void login() {
        final String number = etPhoneNumber.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // The checks run in order, so a bad number is reported before an empty password; because
        // of the trim, a password of only spaces counts as empty.
        if (!RegisterActivity.isMobileNO(number)) {
            ToastUtil.showShortToast("请输入正确的手机号");
        } else if ("".equals(password)) {
            ToastUtil.showShortToast("密码不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("loginName", number);
            map.put("password", MD5Util.encrypt(password));
            // Stays disabled until success or failure runs, which blocks a second request while
            // one is pending; both callbacks re-enable it.
            btnLogin.setEnabled(false);
            LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/login.do", context, map, new LoadNetHttp() {
                @Override
                public void success(String s) {
                    btnLogin.setEnabled(true);
                    loginBean = JSON.parseObject(s, LoginBean.class);
                    if ("1".equals(loginBean.getStatus())) {
                        SPCacheUtils.setBoolean(context, AppConstants.IS_LOGIN, true);
                        SPCacheUtils.setString(context, AppConstants.USENUMBER, number);
                        SPCacheUtils.setString(context, "userName", loginBean.getUserName());
                        SPCacheUtils.setString(context, "userPhotoUrl", loginBean.getIconUrl());
                        // The chat login runs asynchronously and its result does not affect the
                        // app login: the event is posted whether or not the chat sign-in later
                        // succeeds.
                        huanXinLogin(number);
                        EventBus.getDefault().post(new LoginSuccessdEvent("登录成功"));
                    } else {
                        ToastUtil.showShortToast(loginBean.getMsg());
                    }
                }

                @Override
                public void failure(String error) {
                    btnLogin.setEnabled(true);
                    ToastUtil.showShortToast(error);
                }
            });
        }
    }

    /**
     * 环信的登陆
     */
    private void huanXinLogin(String number) {
        // Uses the phone number as the chat account. On success it loads the groups and
        // conversations; a failure is only logged.
        EMChatManager.getInstance().login(number, MD5Util.encrypt("CHAT_PASSWORD_PLACEHOLDER"), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
}
