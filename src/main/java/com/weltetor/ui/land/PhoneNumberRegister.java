/*
 * Verifies the SMS code during phone registration. It shows the masked number from the "number"
 * extra, submits the typed code, re-requests a code on demand, and drives the resend button from
 * RegisterCodeTimerService broadcasts. On first entry ("isFirst" equal to "First") it only starts
 * the countdown and sends no code itself. A correct code (status "1") stores the "is_two" flag,
 * stops the timer service and opens RegistrationCompletedActivity with number and code before
 * finishing. The receiver lives between onResume and onPause, and the EventBus subscription
 * between onCreate and onDestroy, where a "注册完成" event closes the screen.
 */
package com.weltetor.ui.land;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.weltetor.domain.RegisterSendOutBean;
import com.weltetor.domain.RegisterVerificationBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.service.RegisterCodeTimerService;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.SPCacheUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneNumberRegister extends AppCompatActivity {
    @BindView(R.id.fanhui_iv)
    ImageView fanhuiIv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.next)
    Button next;
    /**
     * Launch intent, the source of both "number" and "isFirst".
     */
    private Intent intent;
    private String number;
    /**
     * Trimmed code from the last submit, also forwarded to the completion screen.
     */
    private String code;
    /**
     * Last parsed verification reply, overwritten on each response.
     */
    private RegisterVerificationBean verificationBean;
    private Context mContext = this;
    /**
     * Kept across presses of next; each call overwrites the same two keys, so no stale entries
     * build up.
     */
    private HashMap map = new HashMap();
    @BindView(R.id.getyanzhengmaagain)
    Button btnCountdown;
    /**
     * Intent for the countdown service, used both to start it and to stop it after a successful
     * check.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_register);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mIntent = new Intent(mContext, RegisterCodeTimerService.class);
        intent = getIntent();
        // The null check comes first because "isFirst" may be absent. Any value other than "First"
        // leaves the button enabled and no countdown running.
        if (intent.getStringExtra("isFirst") != null) {
            if (intent.getStringExtra("isFirst").equals("First")) {
                btnCountdown.setEnabled(false);//开始设置Button不可用
                startService(mIntent);
            }
        }
        initNumber();
    }

    /**
     * 初始化手机号码
     */
    private void initNumber() {
        // This local shadows the field, so the field number stays unset until verificationCode
        // runs.
        String number = intent.getStringExtra("number");
        // The extra must hold at least 11 characters: "13812345678" becomes "138****5678", and
        // shorter input makes substring throw StringIndexOutOfBoundsException.
        number = number.substring(0, 3) + "****" + number.substring(7, 11);
        tvNumber.setText(number);
    }

    /**
     * 验证验证码
     */
    private void verificationCode() {
        code = etYanzhengma.getText().toString().trim();
        // An empty code, or one made only of spaces once trimmed, is rejected here and no request
        // is sent.
        if (code.equals("")) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            number = intent.getStringExtra("number");
            map.put("registerMobileCode", code);
            map.put("userMobile", number);
            // Posts registerMobileCode and userMobile. Only status "1" moves on, "0" and "2" show
            // the server message, and other values do nothing.
            LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/registerCheckMobileCode.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                     verificationBean = JSON.parseObject(json, RegisterVerificationBean.class);
                    if (verificationBean.getStatus().equals("0")) {
                        Toast.makeText(PhoneNumberRegister.this, verificationBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (verificationBean.getStatus().equals("1")) {
                        SPCacheUtils.setBoolean(PhoneNumberRegister.this,"is_two",true);
                        // Stops the countdown, so its broadcasts end once registration moves on.
                        stopService(mIntent);
                        Intent intent = new Intent(PhoneNumberRegister.this, RegistrationCompletedActivity.class);
                        intent.putExtra("cellphonenumber", number);
                        intent.putExtra("yanzhengma", code);
                        startActivity(intent);
                        // Finishes right away, so pressing back on the completion screen does not
                        // return here.
                        finish();
                    } else if (verificationBean.getStatus().equals("2")) {
                        Toast.makeText(PhoneNumberRegister.this, verificationBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(String error) {
                    Toast.makeText(PhoneNumberRegister.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Static helper that takes any activity. On API 23 and up it paints the status bar white and
     * sets the light-status-bar flag so the icons draw dark; setSystemUiVisibility replaces every
     * other visibility flag with this one. Below API 23 the window is left as it is.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);
                //白色
                //设置状态栏亮色模式
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //参数：状态栏有白背景，黑字
            }
        }
    }


    /**
     * One handler for the three bound views, dispatched by id.
     */
    @OnClick({R.id.fanhui_iv, R.id.next, R.id.getyanzhengmaagain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui_iv:
                finish();
                break;
            case R.id.next:
                verificationCode();
                break;
            case R.id.getyanzhengmaagain:
                // The resend button stays clickable until the server confirms; only then is it
                // locked.
                getYanZhengMaAgain();

                break;
        }
    }

    /**
     * Requests a new registration code for the launch number. Status "1" locks the resend button
     * and starts the countdown service, "0" and "2" show the server message, and a failure shows
     * the error text.
     */
    private void getYanZhengMaAgain() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userMobile", getIntent().getStringExtra("number"));
        LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/sendMessForReg.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                RegisterSendOutBean sendOutBean = JSON.parseObject(json, RegisterSendOutBean.class);
                if (sendOutBean.getStatus().equals("0")) {
                    Toast.makeText(PhoneNumberRegister.this, sendOutBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (sendOutBean.getStatus().equals("1")) {
                    btnCountdown.setEnabled(false);
                    startService(mIntent);
                } else if (sendOutBean.getStatus().equals("2")) {
                    Toast.makeText(PhoneNumberRegister.this, sendOutBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(PhoneNumberRegister.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps timer broadcasts to the resend button. IN_RUNNING shows the "time" extra as a gray,
     * disabled countdown label, and END_RUNNING restores a red, enabled resend button.
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            switch (intent.getAction()) {
                case "com.talentclass.countdown.IN_RUNNING":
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

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in the foreground; onPause must mirror this, since unregistering
        // twice throws.
        registerReceiver(mUpdateReceiver, updateIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so that EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    private static IntentFilter updateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talentclass.countdown.IN_RUNNING");
        intentFilter.addAction("com.talentclass.countdown.END_RUNNING");
        return intentFilter;
    }

    /**
     * Finishes on the "注册完成" event. getMsg is dereferenced directly, so the event must carry a
     * non-null message. With the default thread mode this runs on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        if (event.getMsg().equals("注册完成")) {
            finish();
        }
    }
}
