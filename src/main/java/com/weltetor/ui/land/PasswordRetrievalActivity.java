/*
 * Runs the first step of password recovery: the user types an 11-digit mobile number plus the text
 * of a captcha image fetched from the server. Next sends both for checking, and on status "1" it
 * opens PasswordVerificationCodeActivity. Countdown broadcasts flip isStop, and while a countdown
 * runs only the number saved under "isSame" may continue, reusing the saved user name. The captcha
 * reloads on every resume, on tapping texton, and after each rejected or failed check. setup
 * registers the EventBus subscriber and the broadcast receiver, and onDestroy releases both; a
 * LoginSuccessdEvent with one specific message closes the screen.
 */
package com.weltetor.ui.land;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.PsdRetrieBean;
import com.weltetor.domain.PsdRetrievalBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.MyLogUtil;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 找回密码的界面
 */
public class PasswordRetrievalActivity extends BaseActivity {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Response of the most recent captcha check; read only inside its success callback.
     */
    private PsdRetrievalBean bean;
    /**
     * Built in setup; the same-number path in tiaoZhuanYeMian reuses it and overwrites its extras,
     * while the fresh path replaces it.
     */
    private Intent intent;
    /**
     * True when no countdown is running; it starts true, so the first successful check takes the
     * fresh path. Only mUpdateReceiver changes it.
     */
    private boolean isStop = true;

    @BindView(R.id.yanzhengma)
    EditText yanzhengma;

    @BindView(R.id.texton)
    LinearLayout texton;
    @BindView(R.id.iviviviiv)
    ImageView iviviviiv;

    /**
     * Fetched in setup; onTouchEvent relies on it being set.
     */
    private InputMethodManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_retrieval;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        //注册eventBus
        EventBus.getDefault().register(this);
        //初始化Intent
        intent = new Intent(this, PasswordVerificationCodeActivity.class);
        //注册广播
        registerReceiver(mUpdateReceiver, updateIntentFilter());
        //注册EditText的监听
        initListenter();
        //获取输入法管理器
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 点击屏幕隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed, so a tap on blank space
        // hides the keyboard; the null checks cover the case of no focused view or a focused view
        // without a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    //注册一个EditText的判断手机位数的函数
    private void initListenter() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // count characters at start are about to be replaced by after new ones. Next is red and
                // enabled only when the text after the change has 11 characters. Otherwise it is grey.
                if (charSequence.length() - count + after >= 11) {
                    btnNext.setBackgroundResource(R.color.red);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setBackgroundResource(R.color.homepage_line);
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //获取当前验证码并刷新请求
    int captchaLoadCount = 0;

    private void loadCaptcha() {
        MyLogUtil.e("看看初始化几次：" + captchaLoadCount++);

        // The captcha request sends no parameters.
        Map<String, String> map = new HashMap<>();
        LoadNet.getDataPost("https://api.travel-service.example/app/custCtrl/getCaptchaCode.do", PasswordRetrievalActivity.this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // The msg field carries the captcha image as base64 text, which stringtoBitmap
                // turns into the displayed bitmap.
                PsdRetrieBean psdRetrieBean = JSON.parseObject(json, PsdRetrieBean.class);
                //将验证码图片数据转换为bitmap
                iviviviiv.setImageBitmap(stringtoBitmap(psdRetrieBean.getMsg()));
            }

            // On failure the previous captcha image stays on screen.
            @Override
            public void failure(String error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display after setup and again each time the user returns, for example
        // from the verification screen, so a new captcha is shown each time.
        loadCaptcha();
    }

    @OnClick({R.id.iv_black, R.id.btn_next, R.id.texton})
    public void onClick(View view) {
        // texton only refreshes the captcha; iv_black closes the screen; btn_next validates the
        // input and sends the check.
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.texton:

                loadCaptcha();
                break;
            case R.id.btn_next:
                tiaoZhuanYeMian();
                break;
        }
    }

    /**
     * 将base64转换成bitmap图片
     *
     * @param iconBase64 base64字符串
     * @return bitmap
     */
    public Bitmap stringtoBitmap(String iconBase64) {
        // Stays null when base64 decoding throws (the exception is caught); BitmapFactory also
        // returns null when the bytes are not a decodable image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(iconBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 点击下一步
     */
    private void tiaoZhuanYeMian() {
        final String number = etPhoneNumber.getText().toString().trim();
        final String captchaCode = yanzhengma.getText().toString().trim();

        if (!isMobileNO(number)) {
            ToastUtil.showShortToast("请输入正确的手机号");
        } else if (captchaCode.equals("")) {
            ToastUtil.showShortToast("验证码不能为空");
        } else {
            //倒计时进行中且号码与上次不同时提示等待
            if (!isStop && !number.equals(SPCacheUtils.getString(PasswordRetrievalActivity.this, "isSame"))) {
                ToastUtil.showShortToast(countdownText);
                return;
            }

            //调取网络请求，判断网络请求页面的跳转
            Map<String, String> map = new HashMap<>();
            map.put("captchaCode", captchaCode);
            map.put("userMobile", number);
            //将验证码和手机号同时传递上去
            LoadNet.getDataPost("https://api.travel-service.example/app/custCtrl/checkCaptchaCode.do", PasswordRetrievalActivity.this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    bean = JSON.parseObject(json, PsdRetrievalBean.class);
                    // Status "0" is a rejection; any status other than "0" or "1" does nothing.
                    switch (bean.getStatus()) {
                        case "0":
                            ToastUtil.showShortToast(bean.getMsg());
                            // A rejected attempt gets a new captcha image for the next try.
                            loadCaptcha();
                            break;
                        case "1":
                            // Countdown running and same number as the last fresh success: the
                            // stored user name is reused and isone is false.
                            if (!isStop && number.equals(SPCacheUtils.getString(PasswordRetrievalActivity.this, "isSame"))) {
                                //跳转到下一个页面
                                intent.putExtra("StringName", "" + SPCacheUtils.getString(PasswordRetrievalActivity.this, "userName"));
                                intent.putExtra("StringNumber", number);
                                intent.putExtra("isone",false);
                                startActivity(intent);
                                // This path reloads the captcha itself; the fresh path below
                                // leaves that to the next onResume.
                                loadCaptcha();
                            } else if (isStop) {
                                // Fresh path: uses the server's user name with isone true, and
                                // saves the number and name so a repeat during the countdown can
                                // take the branch above.
                                intent = new Intent(PasswordRetrievalActivity.this, PasswordVerificationCodeActivity.class);
                                intent.putExtra("StringName", "" + bean.getUserName());
                                intent.putExtra("isone",true);
                                intent.putExtra("StringNumber", etPhoneNumber.getText().toString().trim());
                                SPCacheUtils.setString(PasswordRetrievalActivity.this, "isSame", number);
                                SPCacheUtils.setString(PasswordRetrievalActivity.this, "userName", "" + bean.getUserName());
                                startActivity(intent);
                            } else {
                                //倒计时未结束且号码与上次不同的时候
                                Toast.makeText(PasswordRetrievalActivity.this, "间隔时间太短", Toast.LENGTH_SHORT).show();
                                loadCaptcha();
                            }
                            break;
                    }
                }

                @Override
                public void failure(String error) {
                    // Network failures are only logged; the captcha is still refreshed.
                    MyLogUtil.e(error);
                    loadCaptcha();
                }
            });
        }
    }

    /**
     * 判断手机号码是否满足要求
     */
    public static boolean isMobileNO(String mobiles) {
        // Matches exactly 11 digits whose first three fit a listed prefix. "13812345678" passes
        // (138 fits 13[0-9], then 8 digits); "15412345678" fails because 15[0-35-9] excludes 154.
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])[0-9]{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Set together with isStop = false on IN_RUNNING, so it has a value whenever the pre-check in
     * tiaoZhuanYeMian shows it.
     */
    private String countdownText = "";
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.talentclass.countdown.IN_RUNNING":
                    //倒计时进行中
                    countdownText = (intent.getStringExtra("time") + "s之后重新获取");
                    isStop = false;
                    break;
                case "com.talentclass.countdown.END_RUNNING":
                    //倒计时结束
                    isStop = true;

                    // Clearing the saved number means that if a later countdown starts before a
                    // new number is saved, no number passes the pre-check, since isMobileNO never
                    // accepts an empty string.
                    SPCacheUtils.setString(PasswordRetrievalActivity.this, "isSame", "");

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        //注销eventBus和广播
        EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in setup; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mUpdateReceiver);
        super.onDestroy();
    }

    private static IntentFilter updateIntentFilter() {
        // Admits only the two countdown actions that mUpdateReceiver handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talentclass.countdown.IN_RUNNING");
        intentFilter.addAction("com.talentclass.countdown.END_RUNNING");
        return intentFilter;
    }

    /**
     * 关闭找回密码之前的页面
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // Only this exact message closes the screen; any other LoginSuccessdEvent leaves it open.
        if ("关闭找回密码之前的页面".equals(event.getMsg())) {
            finish();
        }
    }

}
