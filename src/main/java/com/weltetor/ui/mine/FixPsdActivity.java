/*
 * The first step of a password change: the user enters the current password, which is checked here
 * and then by the server. onClick requires it to be non-empty after trimming and to pass
 * isValidPassword, then posts its MD5Util.jia value as passwordOld. On status "1" it opens
 * FixNewPsdActivity with the typed password in the "oldPsd" extra; otherwise it shows the server's
 * message in a toast.
 */
package com.weltetor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.MD5Util;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  修改密码的界面
 */

public class FixPsdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_fix_psd)
    ImageView iv_fix_psd;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.et_old_psd)
    EditText et_old_psd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_psd;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_fix_psd, btn_sure);
        ExpandViewRect.expandViewTouchDelegate(iv_fix_psd,
                10,
                10,
                10,
                10);

    }

    /**
     * Accepts six or more characters that are not all digits, not all letters and not all made of
     * _, # and @. For example, "123456" and "abcdef" fail, "abc123" passes, and "ab1" fails on
     * length. Any other characters count, spaces included.
     */
    public static boolean isValidPassword(String password) {
        Pattern p = Pattern.compile("(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[_#@]+$).{6,}");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fix_psd:
                this.onBackPressed();
                break;
            case R.id.btn_sure:
                // Trimming applies only to the two checks; the request and the extra below read
                // the field again without trimming.
                String old_psd = et_old_psd.getText().toString().trim();
                if (old_psd.equals("")) {
                    Toast.makeText(this, getResources().getText(R.string.please_write_old_psd), Toast.LENGTH_SHORT).show();
                    break;
                }
                // 判断密码格式是否符合规则
                if (!isValidPassword(old_psd)) {
                    Toast.makeText(FixPsdActivity.this, "请输入符合规则的密码格式", Toast.LENGTH_SHORT).show();
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("passwordOld", MD5Util.jia(et_old_psd.getText().toString()));
                LoadNet.getDataPost("https://api.tour-app.example/app/myCenterCtrl/checkOldPassword.do", FixPsdActivity.this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        Result result = JSON.parseObject(context, Result.class);
                        if (result.getStatus().equals("1")) {
                            Intent intent = new Intent(FixPsdActivity.this,FixNewPsdActivity.class);
                            // FixNewPsdActivity compares the new password against this plain text
                            // so the same password cannot be reused.
                            intent.putExtra("oldPsd",et_old_psd.getText().toString());
                            startActivity(intent);
                        }else {
                            Toast.makeText(FixPsdActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void failure(String error) {

                    }
                });
        }
    }
}
