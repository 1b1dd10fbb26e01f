/*
 * Runs the screen where a user logs in with the phone number passed in the launching Intent plus
 * an SMS code. onCreate shows the masked number and, when the Intent carries isone, starts
 * RegisterCodeTimerService at once. Countdown broadcasts are received only between onResume and
 * onPause, and they drive the resend button's text and enabled state. The resend button posts the
 * number to the send-code endpoint and restarts the timer on status 1. The login button posts the
 * number and code; on status 1 it stores login data in SPCacheUtils, logs in to the chat server,
 * posts a LoginSuccessdEvent and finishes.
 */
package com.weltetor.ui.land;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.LoginBean;
import com.weltetor.domain.RegisterSendOutBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.service.RegisterCodeTimerService;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机验证登陆
 */

public class PhonePasswordLoginActivity extends AppCompatActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.fanhui_iv)
    ImageView fanhuiIv;
    @BindView(R.id.tv_number_login)
    TextView tvNumberLogin;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.et_yanzhengma_login)
    EditText etYanzhengmaLogin;
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.iv_)
    ImageView iv;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.activity_main_btn_countdown)
    Button btnCountdown;
    /**
     * Launching Intent, cached in onCreate so initTextview can read the phonenumber extra from it.
     */
    private Intent mIntent;
    /**
     * Set by login just before the request so the success callback can store it under
     * AppConstants.USENUMBER.
     */
    private String number;//登录使用的手机号

    public static final String TAG = "MainActivity";
    private LoginBean loginBean;
    /**
     * The same Intent is reused for every startService call, from onCreate and after a successful
     * resend.
     */
    private Intent mIntentcountdown;
    /**
     * Read in onCreate and sent by huoquyanzhengmaAgain; login reads the same extra again instead
     * of using this field.
     */
    private String phonenumber;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_password_login);
        ButterKnife.bind(this);
        mIntent = getIntent();
        mContext = this;
        mIntentcountdown = new Intent(mContext, RegisterCodeTimerService.class);
        // initTextview reads mIntent, so it must run after mIntent is assigned above.
        initTextview();
        //接口一收到这个字段就直接执行广播接受者那儿的验证码倒计时
        Intent intent = getIntent();
        phonenumber = intent.getStringExtra("phonenumber");
        // Only the exact value isone starts the countdown immediately; a missing or different
        // extra leaves the resend button enabled.
        if (intent.getStringExtra("isone") != null) {
            String isone = intent.getStringExtra("isone");
            if (isone.equals("isone")) {
                // Disabling before the service starts blocks another tap before the first
                // IN_RUNNING broadcast arrives.
                btnCountdown.setEnabled(false);
                startService(mIntentcountdown);
            }
        }


    }

    /**
     * 设置手机验证界面的手机号码显示
     */
    private void initTextview() {
        String number = mIntent.getStringExtra("phonenumber");
        // Keeps the first three and last four characters of an 11-digit number, e.g. 12345678901
        // becomes 123****8901. A string shorter than 11 characters makes substring throw, and a
        // missing extra throws a NullPointerException.
        String maskedNumber = number.substring(0, 3) + "****" + number.substring(7, 11);
        tvNumberLogin.setText(maskedNumber);
    }

    @OnClick({R.id.fanhui_iv, R.id.login_button, R.id.activity_main_btn_countdown})
    public void onViewClicked(View view) {
        // All three bound clickable views route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.fanhui_iv:
                finish();
                break;
            case R.id.login_button:
                login();
                break;
            case R.id.activity_main_btn_countdown:
                //点击重新获取验证码方法  使用的接口是登陆那儿的发送验证码的接口
                huoquyanzhengmaAgain();
                break;
        }
    }

    /**
     * 点击重新获取验证码方法
     */
    private void huoquyanzhengmaAgain() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userMobile", phonenumber);   //手机号码
        LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/loginSendMessForMobile.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Status 0 and 2 show the server message, status 1 restarts the countdown, and any
                // other status does nothing.
                RegisterSendOutBean registerSendOutBean = JSON.parseObject(json, RegisterSendOutBean.class);
                String status = registerSendOutBean.getStatus();
                if (status.equals("0")) {
                    String msg = registerSendOutBean.getMsg();
                    Toast.makeText(PhonePasswordLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else if (status.equals("1")) {
                    //点击重新获取后再次启动倒计时
                    btnCountdown.setEnabled(false);
                    startService(mIntentcountdown);

                } else if (status.equals("2")) {
                    String msg = registerSendOutBean.getMsg();
                    Toast.makeText(PhonePasswordLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(String error) {
                // A network failure only shows the error text and leaves the button state as it
                // was.
                Toast.makeText(PhonePasswordLoginActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 保存账号密码到缓存中
     *
     * @param name     账号
     * @param password 密码
     */
    public void save(String name, String password) {
        // Writes both values to the private data preferences file; commit blocks until the write
        // is done.
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("name", name);
        edit.putString("password", password);
        edit.commit();

    }


    /**
     * 验证码登陆登陆（手机号码和验证码）
     */
    private void login() {
        final HashMap<String, String> map = new HashMap<>();
        String code = etYanzhengmaLogin.getText().toString().trim();
        // Input that is empty after trimming stops here with a toast, and nothing is saved or
        // sent.
        if (code.equals("")) {
            Toast.makeText(PhonePasswordLoginActivity.this, "手机验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Reads the number from the Intent again; it comes from the same extra as the
            // phonenumber field.
            String number = getIntent().getStringExtra("phonenumber");
            this.number = number;
            // This runs before the request, so the values are stored whether or not the login
            // succeeds.
            save(number, code);//保存手机号和验证码
            map.put("userMobile", number);   //手机号码
            map.put("code", code);   //验证码
            LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/loginForMobileLogin.do", PhonePasswordLoginActivity.this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    // loginBean is kept as a field. Status 0 and 2 show the message, status 1
                    // completes the login, and other statuses are ignored.
                    loginBean = JSON.parseObject(json, LoginBean.class);
                    String status = loginBean.getStatus();
                    if (status.equals("0")) {
                        String msg = loginBean.getMsg();
                        Toast.makeText(PhonePasswordLoginActivity.this, msg, Toast.LENGTH_SHORT).show();

                    } else if (status.equals("1")) {
                        // Order matters: USENUMBER is stored before huanXinLogin runs, because
                        // that method reads it back from SPCacheUtils as the chat user name.
                        SPCacheUtils.setBoolean(PhonePasswordLoginActivity.this, AppConstants.IS_LOGIN, true);   //标记为登录
                        SPCacheUtils.setString(PhonePasswordLoginActivity.this, AppConstants.USENUMBER, number);
                        SPCacheUtils.setString(PhonePasswordLoginActivity.this, "userName", loginBean.getUserName());
                        SPCacheUtils.setString(PhonePasswordLoginActivity.this, "userPhotoUrl", loginBean.getIconUrl());
                        huanXinLogin();
                        // Subscribers on the default EventBus learn of the login. finish then
                        // closes this screen without waiting for the chat login callback.
                        EventBus.getDefault().post(new LoginSuccessdEvent("短信验证码登陆成功"));
                        finish();

                    } else if (status.equals("2")) {
                        String msg = loginBean.getMsg();
                        Toast.makeText(PhonePasswordLoginActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void failure(String error) {
                    // The error is logged and also shown to the user.
                    Log.e("TAG", "failure: " + error);
                    Toast.makeText(PhonePasswordLoginActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * 环信的登陆
     */
    private void huanXinLogin() {
        //登录环信
        EMChatManager.getInstance().login(SPCacheUtils.getString(this, AppConstants.USENUMBER),//用户名
                MD5Util.encrypt("<CHAT_PASSWORD>"),//密码
                new EMCallBack() {//回调
                    // Groups and conversations are loaded into memory only on success. onError
                    // only logs, so a chat login failure leaves the app login in place.
                    @Override
                    public void onSuccess() {
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登录聊天服务器失败！");
                    }
                });
    }


    /**
     * 设置顶部控件和系统状态一样
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        // Runs only on API 23 or later, since the second test implies the first; older devices
        // keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {      //改变字体颜色
            //状态栏颜色
            activity.getWindow().setStatusBarColor(Color.WHITE);
            //状态栏字体颜色
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * ----------------------------------开启倒计时广播接受者--------------------------------------------------
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        // IN_RUNNING carries the remaining seconds in the time extra and shows them in grey on a
        // disabled button. END_RUNNING re-enables the button in red with the resend label.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.talentclass.countdown.IN_RUNNING":
                    // Re-disables on each tick, so the button stays locked even if it was enabled
                    // when the ticks began.
                    if (btnCountdown.isEnabled()) {
                        btnCountdown.setEnabled(false);
                    }
                    btnCountdown.setTextColor(Color.GRAY);
                    btnCountdown.setText(intent.getStringExtra("time") + "s之后重新获取");
                    break;
                case "com.talentclass.countdown.END_RUNNING":
                    btnCountdown.setEnabled(true);
                    btnCountdown.setTextColor(Color.RED);
                    btnCountdown.setText("重新获取");
                    break;
            }
        }
    };

    /**
     * Lists both actions the receiver handles; a new filter is built on each onResume.
     */
    private static IntentFilter updateIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talentclass.countdown.IN_RUNNING");
        intentFilter.addAction("com.talentclass.countdown.END_RUNNING");
        return intentFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is visible, so ticks sent while it is paused are not
        // received and the label updates on the next tick after resume.
        registerReceiver(mUpdateReceiver, updateIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume; unregistering a receiver that is not
        // registered would throw.
        unregisterReceiver(mUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
