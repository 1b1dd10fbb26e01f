/*
 * Lets a user set a new password for the phone number passed as the usernumber extra, then returns
 * to LoginActivity. Tapping complete disables the button, checks the input with isValidPassword,
 * and posts the number with the MD5 hash of the password. Status 1 posts a LoginSuccessdEvent,
 * opens LoginActivity and finishes; any other status shows the server message. Touches outside the
 * field hide the keyboard through the InputMethodManager fetched in onCreate.
 */
package com.weltetor.ui.land;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.domain.PdateUPasswordBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class PsdModifyCompletedActivity extends AppCompatActivity {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.et_new_psd)
    EditText etNewPsd;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd_modify_completed);
        ButterKnife.bind(this);

        // manager must be set here, before any touch reaches onTouchEvent.
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));

    }

    @OnClick({R.id.iv_black, R.id.btn_complete})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.btn_complete:
                // Disabled first so a second tap cannot send another request while one is pending.
                // Each branch below re-enables it, except when the usernumber extra is missing.
                btnComplete.setEnabled(false);
                HashMap<String, String> map = new HashMap<>();
                if (getIntent().getStringExtra("usernumber") != null) {
                    String password = etNewPsd.getText().toString().trim();
                    // Rejects weak passwords before any request is made; see isValidPassword for
                    // the rule.
                    if (isValidPassword(password)) {
                        if (!password.equals("")) {
                            map.put("userMobile", getIntent().getStringExtra("usernumber")); //手机号码
                            // Only the MD5 hash of the password is sent, never the plain text.
                            map.put("password", MD5Util.encrypt(password));   //修改密码
                            LoadNet.getDataPost("https://api.travelapp.example/app/custCtrl/checkUpdatePassword.do", this, map, new LoadNetHttp() {
                                @Override
                                public void success(String json) {
                                    PdateUPasswordBean pdateUPasswordBean = JSON.parseObject(json, PdateUPasswordBean.class);
                                    // Only status 1 counts as success; any other status shows the
                                    // message from the response.
                                    if (pdateUPasswordBean.getStatus().equals("1")) {
                                        EventBus.getDefault().post(new LoginSuccessdEvent("关闭找回密码之前的页面"));
                                        ToastUtil.showShortToast("密码修改成功");
                                        startActivity(new Intent(PsdModifyCompletedActivity.this,LoginActivity.class));
                                        finish();
                                    }else{
                                        ToastUtil.showShortToast(pdateUPasswordBean.getMsg());
                                    }
                                    // Re-enabled after either kind of reply so the user can retry.
                                    btnComplete.setEnabled(true);
                                }

                                @Override
                                public void failure(String error) {
                                    // A network failure re-enables the button without showing any
                                    // message.
                                    btnComplete.setEnabled(true);
                                }
                            });
                        } else {
                            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                            btnComplete.setEnabled(true);
                        }

                    } else {
                        Toast.makeText(this, "请将密码设置为6—20位，并且由数字，字母和符号两种以上组合", Toast.LENGTH_SHORT).show();
                        btnComplete.setEnabled(true);
                    }
                }
                break;
        }
    }


    public static boolean isValidPassword(String password) {

        // Three negative lookaheads reject strings made only of digits, only of ASCII letters, or
        // only of other characters. matches then needs the whole string to be 6 to 20 characters.
        // For example, 123456 fails (digits only), abc12 fails (too short), and abc123 passes.
        Pattern p = Pattern.compile("(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[^a-zA-Z0-9]+$).{6,20}");
        Matcher m = p.matcher(password);
        return m.matches();

    }

    /**
     * Assigned in onCreate and used only by onTouchEvent.
     */
    private InputMethodManager manager;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity gets touches that no child view consumed. On ACTION_DOWN the keyboard is
        // hidden from the focused view's window, and the event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
