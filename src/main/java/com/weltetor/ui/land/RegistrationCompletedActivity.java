/*
 * Finishes sign-up: it collects a password, registers the user with the phone number and code
 * passed in the intent, then logs in. completeRegister checks and hashes the password and posts
 * registerMap. On status "1" it starts two independent requests: registerSuccessHX for the chat
 * account and initlogin for the app login. initlogin stores the login state and opens
 * MainActivity, and a successful chat registration leads on to huanXinLogin. The complete button
 * stays disabled during this chain and is re-enabled when registration fails or when the login
 * request answers.
 */
package com.weltetor.ui.land;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.weltetor.domain.IsRegistrationBean;
import com.weltetor.domain.LoginBean;
import com.weltetor.domain.RegisterCompleteBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.MainActivity;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationCompletedActivity extends AppCompatActivity {

    @BindView(R.id.iv_closs)
    ImageView ivCloss;

    @BindView(R.id.bt_seemima)
    Button btSeemima;
    @BindView(R.id.bt_complete_register)
    Button btCompleteRegister;
    @BindView(R.id.et_posword)
    EditText etPosword;
    @BindView(R.id.rl_)
    LinearLayout rl;
    /**
     * Request bodies. registerMap and easemobMap are filled in onCreate from the intent extras;
     * the hashed password goes into registerMap, and loginMap gets its fields just before each
     * request.
     */
    HashMap registerMap = new HashMap();
    HashMap loginMap = new HashMap();
    HashMap easemobMap = new HashMap();
    /**
     * True while the password text is masked; seeMiMa reads and flips it.
     */
    boolean passwordHidden = true;
    private String number;
    private String yanzhengma;

    private Intent intent;
    private RegisterCompleteBean completeBean;
    private LoginBean loginBean;
    private String password;
    private IsRegistrationBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_completed);
        ButterKnife.bind(this);

        intent = getIntent();
        // Both extras are read once here, and a missing value goes into the maps as null.
        number = intent.getStringExtra("cellphonenumber");
        yanzhengma = intent.getStringExtra("yanzhengma");
        easemobMap.put("userMobile", number);
        registerMap.put("userMobile", number);
        registerMap.put("registerMobileCode", yanzhengma);
    }

    @OnClick({R.id.iv_closs, R.id.bt_seemima, R.id.bt_complete_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_closs:
                finish();
                break;
            case R.id.bt_seemima:
                seeMiMa();
                break;
            case R.id.bt_complete_register:
                password = etPosword.getText().toString().trim();
                // Disabled before the request to block a second submit; the registration and login
                // callbacks turn it back on.
                btCompleteRegister.setEnabled(false);
                completeRegister();
                break;
        }
    }

    public static boolean isValidPassword(String password) {
        // Matches 6 to 20 characters that are not all digits, not all letters and not all symbols.
        // For example, abc123 and ab!!!! pass, 123456 and abcdef fail, and abc1 fails on length.
        Pattern p = Pattern.compile("(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[^a-zA-Z0-9]+$).{6,20}");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    private void completeRegister() {
        if (!isValidPassword(password)) {
            Toast.makeText(this,"请将密码设置为6—20位，并且由数字，字母和符号两种以上组合",Toast.LENGTH_SHORT).show();
            btCompleteRegister.setEnabled(true);
        } else if ("".equals(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            btCompleteRegister.setEnabled(true);
        } else {
            // Hashed with MD5Util.encrypt before posting; initlogin sends the same hash.
            registerMap.put("password", MD5Util.encrypt(password));
            LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/registerSub.do", this, registerMap, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    completeBean = JSON.parseObject(json, RegisterCompleteBean.class);
                    // Status "1" means registration succeeded. Statuses "0" and "2" show the
                    // server message with a prefix and re-enable the button.
                    switch (completeBean.getStatus()) {
                        case "0":
                            Toast.makeText(RegistrationCompletedActivity.this, "55" + completeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            btCompleteRegister.setEnabled(true);
                            break;
                        case "1":
                            Toast.makeText(RegistrationCompletedActivity.this, "完成注册", Toast.LENGTH_SHORT).show();
                            SPCacheUtils.setString(RegistrationCompletedActivity.this, AppConstants.USENUMBER, number);
                            // Both requests run at the same time, and neither waits for the
                            // other's result.
                            registerSuccessHX();
                            initlogin();
                            break;
                        case "2":
                            Toast.makeText(RegistrationCompletedActivity.this, "00" + completeBean.getMsg(), Toast.LENGTH_SHORT).show();
                            btCompleteRegister.setEnabled(true);
                            break;
                    }
                }

                @Override
                public void failure(String error) {
                    Toast.makeText(RegistrationCompletedActivity.this, error, Toast.LENGTH_SHORT).show();
                    btCompleteRegister.setEnabled(true);
                }
            });
        }
    }
    private void initlogin() {
        loginMap.put("loginName", number);
        loginMap.put("password", MD5Util.encrypt(password));

        LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/login.do", this, loginMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Re-enabled first, so every login status frees the button.
                btCompleteRegister.setEnabled(true);
                loginBean = JSON.parseObject(json, LoginBean.class);
                if ("0".equals(loginBean.getStatus())) {
                    ToastUtil.showShortToast(loginBean.getMsg());
                } else if ("1".equals(loginBean.getStatus())) {
                    SPCacheUtils.setBoolean(RegistrationCompletedActivity.this, AppConstants.IS_LOGIN, true);
                    SPCacheUtils.setString(RegistrationCompletedActivity.this, "userName", loginBean.getUserName());
                    SPCacheUtils.setString(RegistrationCompletedActivity.this, "userPhotoUrl", loginBean.getIconUrl());
                    Intent intent = new Intent(RegistrationCompletedActivity.this, MainActivity.class);
                    // SINGLE_TOP reuses an existing MainActivity only when it is already at the
                    // top of the stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if ("2".equals(loginBean.getStatus())) {
                    ToastUtil.showShortToast(loginBean.getMsg());
                }
            }

            @Override
            public void failure(String error) {
                btCompleteRegister.setEnabled(true);
                Toast.makeText(RegistrationCompletedActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void registerSuccessHX() {
        LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/registerSubEasemob.do", this, easemobMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                bean = JSON.parseObject(json, IsRegistrationBean.class);
                // Only status "1" continues to the chat login. Status "2" records ISREGISTRATIONHX
                // as false, and a failed request is ignored.
                switch (bean.getEasemobStatus()) {
                    case "1":
                        Log.e("TAG", "success: 环信注册成功");
                        huanXinLogin();
                        break;
                    case "2":
                        SPCacheUtils.setBoolean(RegistrationCompletedActivity.this, "ISREGISTRATIONHX", false);
                        Log.e("TAG", "success: 环信注册失败");
                        break;
                }

            }

            @Override
            public void failure(String error) {

            }
        });
    }

    private void huanXinLogin() {
        // Logs in to the chat server with the phone number and a constant password passed through
        // MD5Util.encrypt. On success it loads all groups and conversations.
        EMChatManager.getInstance().login(number, MD5Util.encrypt("CHAT_PASSWORD_PLACEHOLDER"), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                Log.e("TAG", "onSuccess: 环信登录成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
    private void seeMiMa() {
        // Each branch swaps the button image, changes the input type and flips passwordHidden.
        // Changing the input type can move the caret, so it is put back after the last character.
        if (passwordHidden) {
            btSeemima.setBackgroundResource(R.drawable.seemimao);
            etPosword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etext = etPosword.getText();
            Selection.setSelection(etext, etext.length());
            passwordHidden = false;
        } else {
            btSeemima.setBackgroundResource(R.drawable.seemima);
            etPosword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etext = etPosword.getText();
            Selection.setSelection(etext, etext.length());
            passwordHidden = true;
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        // Same as RegisterActivity.myStatusBar: only API 23 and above get a white status bar with
        // dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);
                activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
