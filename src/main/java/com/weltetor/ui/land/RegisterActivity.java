/*
 * Collects a phone number for sign-up, lets the user send it only after a slide-to-verify SeekBar,
 * and asks the server to send a registration code. The SeekBar callbacks check the number with
 * isMobileNO, lock the field and enable the next button. Clicking next runs sendMessForReg, which
 * posts the number and, depending on the returned status, opens PhoneNumberRegister, shows the
 * server message, or shows a popup offering login. A broadcast receiver registered in onStart
 * keeps isStop in step with the countdown service, and isStop decides whether a new code may be
 * requested. An EventBus subscription closes the screen when a login success event is posted.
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
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.RegisterSendOutBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.service.RegisterCodeTimerService;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.SPCacheUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.closs)
    ImageView closs;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.llll)
    LinearLayout llll;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.sb)
    SeekBar seekBar;
    @BindView(R.id.tv)
    TextView tv;
    private Intent intent;
    private RegisterSendOutBean sendOutBean;
    /**
     * Phone number last read from the field. The success callback in sendMessForReg reads it
     * later, so it must still hold the number that was posted.
     */
    private String number;
    /**
     * True when no countdown is running. It starts true so the first request is allowed before any
     * broadcast arrives, and mUpdateReceiver flips it.
     */
    private boolean isStop = true;
    private Intent mIntent;
    private String str="";
    private Editable etext;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Explicit intent for the countdown service, which is started only after the server
        // answers status "1" while no countdown runs.
        mIntent = new Intent(this, RegisterCodeTimerService.class);
        // Registered here and unregistered in onDestroy; without it onEventMainThread never
        // receives events.
        EventBus.getDefault().register(this);

        // Prefills the number passed in the "number" extra and puts the caret after its last
        // character.
        etPhoneNumber.setText(getIntent().getStringExtra("number"));
        etext = etPhoneNumber.getText();
        Selection.setSelection(etext, etext.length());
        seekBar.setOnSeekBarChangeListener(this);
    }

    @OnClick({R.id.closs, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closs:
                finish();
                break;
            case R.id.next:
                sendMessForReg();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While registered, the receiver sets isStop from the countdown service's broadcasts.
        registerReceiver(mUpdateReceiver, updateIntentFilter());
    }

    /**
     * Chooses one of three outcomes. An invalid number gets a toast. If a countdown is still
     * running for the same number cached under "tempphoto", the code entry screen opens again
     * without a new request. Otherwise the number is posted and the returned status decides the
     * next step.
     */
    private void sendMessForReg() {
        HashMap<String, String> map = new HashMap<>();

        number = etPhoneNumber.getText().toString().trim();
        if (!isMobileNO(number)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }else if(!isStop&&number.equals(SPCacheUtils.getString(this,"tempphoto"))){
            intent = new Intent(RegisterActivity.this, PhoneNumberRegister.class);
            intent.putExtra("number", number);
            startActivity(intent);
        }else{
            map.put("userMobile", number);
            LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/sendMessForReg.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    sendOutBean = JSON.parseObject(json, RegisterSendOutBean.class);
                    // Status "0" shows the server message, "1" continues only when no countdown
                    // runs, and "2" opens the popup from dialog.
                    if (sendOutBean.getStatus().equals("0")) {
                        Toast.makeText(RegisterActivity.this, sendOutBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (sendOutBean.getStatus().equals("1")) {
                        if (isStop) {//  true 就是计时结束  false就是计时没结束
                            // Caches the number so that a later click during the countdown takes
                            // the no-request branch above. The service starts before the next
                            // screen opens; if a different number is tried while a countdown runs,
                            // the user gets a rejection toast instead.
                            SPCacheUtils.setString(RegisterActivity.this, "tempphoto", number);
                            intent = new Intent(RegisterActivity.this, PhoneNumberRegister.class);
                            intent.putExtra("number", number);
                            intent.putExtra("isFirst", "First");
                            startService(mIntent);
                            startActivity(intent);
                        } else {
                            Toast.makeText(RegisterActivity.this, "间隔时间太短", Toast.LENGTH_SHORT).show();
                        }
                    } else if (sendOutBean.getStatus().equals("2")) {
                        dialog();
                    }
                }

                @Override
                public void failure(String error) {
                    Log.e("TAG", "failure9 : " + error);
                    Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows a centered popup and dims this window to half opacity. The dismiss listener restores
     * full opacity, so any path that closes the popup undoes the dimming.
     */
    protected void dialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_goon_login, null);//将布局文件转换成View
        Button btnLogin = (Button) view.findViewById(R.id.btn_login);
        Button btnBack = (Button) view.findViewById(R.id.btn_back_fix);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_register, null);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed number under "number" before leaving, then backs out and
                // finishes this screen.
                SPCacheUtils.setString(RegisterActivity.this, "number", etPhoneNumber.getText().toString().trim());
                onBackPressed();
                RegisterActivity.this.finish();
                popupWindow.dismiss();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the slide verification the same way onStopTrackingTouch does: it unlocks
                // the field, disables next and resets the SeekBar, so the user must slide again.
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                next.setEnabled(false);
                seekBar.setProgress(0);
                next.setBackgroundResource(R.color.text_color_c5);
                popupWindow.dismiss();
                tv.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.GRAY);
                tv.setText("向右滑动");
            }
        });
    }

    // 正确的手机号验证
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly eleven digits: a three-digit prefix from the listed ranges followed by
        // eight digits. For example, 13812345678 matches through prefix 138, while 12012345678
        // fails because no listed range starts with 12. Surrounding spaces also fail, so callers
        // trim first.
        Pattern p = Pattern.compile("^(13[0-9]|14[57]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])[0-9]{8}$");

        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Acts only when the thumb reaches the end. An invalid number resets progress to 0, which
        // calls back here with a value below max and hides the label. A valid number locks the
        // field with TYPE_NULL, so the checked number cannot change before next is clicked.
        if (seekBar.getProgress() == seekBar.getMax()) {
            number = etPhoneNumber.getText().toString().trim();
            if (!isMobileNO(number)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                seekBar.setProgress(0);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.WHITE);
                tv.setText("验证完成");
                etPhoneNumber.setInputType(InputType.TYPE_NULL);
                next.setEnabled(true);
                next.setBackgroundResource(R.color.text_bottombar);
            }

        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the thumb anywhere short of max snaps it back and restores the unverified
        // state, so next is enabled only by a completed slide.
        if (seekBar.getProgress() != seekBar.getMax()) {
            seekBar.setProgress(0);
            next.setEnabled(false);
            etPhoneNumber.requestFocus();
            etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            etPhoneNumber.setSelection(etPhoneNumber.length());
            next.setBackgroundResource(R.color.text_color_c5);
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.GRAY);
            tv.setText("向右滑动");
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        // Only API 23 and above change anything: they get a white status bar with dark icons. The
        // outer KITKAT check is always true when the inner one is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);
                activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Finishes this screen whenever a LoginSuccessdEvent is posted while it is registered.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mUpdateReceiver);
    }

    // 倒计时服务的状态广播：运行中不允许重新发送
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.talentclass.countdown.IN_RUNNING":
                    isStop = false;
                    break;
                case "com.talentclass.countdown.END_RUNNING":
                    isStop = true;
                    break;
            }
        }
    };

    /**
     * Matches exactly the two actions handled in mUpdateReceiver; an action added to one must be
     * added to the other.
     */
    private static IntentFilter updateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talentclass.countdown.IN_RUNNING");
        intentFilter.addAction("com.talentclass.countdown.END_RUNNING");
        return intentFilter;
    }
}
