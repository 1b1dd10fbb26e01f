/*
 * Checks an SMS code for a password reset: the phone number arrives as the "StringNumber" extra
 * and is shown masked, and on first entry a code is requested at once while
 * RegisterCodeTimerService counts down the resend button. The timer service reports back through
 * broadcasts that mUpdateReceiver turns into button text and state; that receiver is registered
 * only between onResume and onPause. Pressing next posts the typed code and opens
 * PsdModifyCompletedActivity with the number when the server answers status "1". An EventBus
 * subscription, held from onCreate to onDestroy, lets a fixed message close this screen.
 */
package com.weltetor.ui.land;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.domain.PsdVerificationBean;
import com.weltetor.domain.RegisterSendOutBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.service.RegisterCodeTimerService;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验证码
 */

public class PasswordVerificationCodeActivity extends AppCompatActivity {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_Countdown)
    Button btnCountdown;

    /**
     * Launch intent, read once in onCreate for the phone number and the "isone" flag.
     */
    private Intent mIntent;
    private Context mContext;
    private String number;
    /**
     * Same value as number, used only as the userMobile field when asking for a code; number
     * itself is what goes to the next screen.
     */
    private String tempNUmber ;
    /**
     * Kept so onTouchEvent can hide the soft keyboard without looking the service up on every
     * touch.
     */
    private InputMethodManager manager;
    /**
     * Built once, so every startService call targets the same countdown service.
     */
    private Intent mIntentcountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_verification_code);
        // Balanced by the unregister in onDestroy; without that pair EventBus would keep a
        // reference to this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        manager = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        mContext = this;
        mIntent = getIntent();
        mIntentcountdown = new Intent(mContext, RegisterCodeTimerService.class);
        // The extra must be present: initTextview calls substring on it directly.
        number = mIntent.getStringExtra("StringNumber");
        tempNUmber =number ;
        initTextview();
        // The default is true, so a caller that omits "isone" also triggers an immediate send. The
        // button is disabled first so it cannot be pressed before the first countdown tick
        // arrives.
        if (mIntent.getBooleanExtra("isone",true)) {
            btnCountdown.setEnabled(false);
            startService(mIntentcountdown);
            updatePasswordSendMess();
        }
    }

    /**
     * One handler for the three bound views, dispatched by id.
     */
    @OnClick({R.id.iv_black, R.id.btn_next,R.id.btn_Countdown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.btn_next:
                tiaoZhuanYeMian();
                break;
            case R.id.btn_Countdown:
                // Resending asks the server first; the countdown restarts only when that call
                // returns status "1".
                updatePasswordSendMess();
                break;
        }
    }

    /**
     * Posts only the trimmed code as mobileCode, without the phone number. Status "0" shows the
     * server message, status "1" opens the completion screen, and any other status does nothing.
     * This activity stays on the back stack; the EventBus handler below can close it.
     */
    private void tiaoZhuanYeMian() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileCode", etYanzhengma.getText().toString().trim());
        LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/checkMobileCode.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                if (!json.equals(null)) {
                    PsdVerificationBean bean = JSON.parseObject(json, PsdVerificationBean.class);
                    if (bean.getStatus().equals("0")) {
                        ToastUtil.showShortToast(bean.getMsg());

                    } else if (bean.getStatus().equals("1")) {
                        Intent intent = new Intent(PasswordVerificationCodeActivity.this, PsdModifyCompletedActivity.class);
                        // The full number, not the masked text, goes to the next screen as
                        // "usernumber".
                        intent.putExtra("usernumber",number);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void failure(String error) {
                Toast.makeText(PasswordVerificationCodeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * For example, "13812345678" is shown as "138****5678".
     */
    private void initTextview() {
        // Needs at least 11 characters. It shows characters 0-2, then "****", then characters
        // 7-10, as the other code screens do.
        phoneNumber.setText(number.substring(0, 3) + "****" + number.substring(7, 11));
    }


    /**
     * Turns countdown broadcasts into button state. For IN_RUNNING the "time" extra "42" shows
     * "42s之后重新获取" in gray with the button disabled. For END_RUNNING the button is enabled again in
     * red with the resend text. Other actions are ignored.
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            switch (intent.getAction()) {
                case "com.talentclass.countdown.IN_RUNNING":
                    // Disabling on each tick means a screen reopened in the middle of a countdown
                    // is locked as well.
                    if (btnCountdown.isEnabled())
                        btnCountdown.setEnabled(false);
                    btnCountdown.setTextColor(Color.GRAY);
                    String countdownTime = intent.getStringExtra("time");
                    btnCountdown.setText(countdownTime + "s之后重新获取");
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
     * Covers both actions the timer service broadcasts; a fresh filter is built on each
     * registration.
     */
    private static IntentFilter updateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talentclass.countdown.IN_RUNNING");
        intentFilter.addAction("com.talentclass.countdown.END_RUNNING");
        return intentFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ticks sent while the screen is paused are not shown; the next tick after resume brings
        // the label up to date.
        registerReceiver(mUpdateReceiver, updateIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the register in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks the server to send a reset code to tempNUmber. Status "1" locks the resend button and
     * starts the countdown service. Statuses "0" and "2" only show the server message, and a
     * network failure shows the error text, leaving the button as it was.
     */
    private void updatePasswordSendMess() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userMobile", tempNUmber);
        LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/updatePasswordSendMess.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                RegisterSendOutBean outBean = JSON.parseObject(json, RegisterSendOutBean.class);
                if (outBean.getStatus().equals("0")) {
                    Toast.makeText(PasswordVerificationCodeActivity.this, outBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (outBean.getStatus().equals("1")) {
                    btnCountdown.setEnabled(false);
                    startService(mIntentcountdown);
                } else if (outBean.getStatus().equals("2")) {
                    Toast.makeText(PasswordVerificationCodeActivity.this, outBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(PasswordVerificationCodeActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finishes only when the message is exactly "关闭找回密码之前的页面". Comparing from the literal side
     * means a null message is ignored. With no threadMode given, EventBus runs this on the posting
     * thread, whatever the method name suggests.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        if ("关闭找回密码之前的页面".equals(event.getMsg())) {
            finish();
        }
    }

    /**
     * Activity.onTouchEvent only sees touches that no view consumed, so tapping blank space hides
     * the keyboard for whichever view has focus. The event then still goes to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == event.ACTION_DOWN) {
            //判断当前Activity是否有焦点在EditText控件上
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
