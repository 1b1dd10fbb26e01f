/*
 * The second step of a password change: it takes a new password, checks it and posts it to the
 * server. setup stores the old password passed in the "oldPsd" extra. onClick rejects a new
 * password that fails HxUtils.isPassword or equals that old password, then sends the MD5Util.jia
 * value of it as passwordNew. On status "1" it opens PersonalCenterActivity and finishes;
 * otherwise it shows the server's message in a toast.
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
import com.weltetor.utils.HxUtils;
import com.weltetor.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置重置密码的界面
 */

public class FixNewPsdActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_fix_new_psd_back)
    ImageView iv_new_psd_back;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.et_new_psd)
    EditText et_new_psd;
    /**
     * Plain-text old password from the previous screen. If the extra is absent it stays null, and
     * the equality check below never matches.
     */
    private String mOldPsd;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_new_psd;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_new_psd_back,btn_sure);
        if (getIntent() != null){
            mOldPsd = getIntent().getStringExtra("oldPsd");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        case R.id.iv_fix_new_psd_back:
            this.onBackPressed();
            break;
        case R.id.btn_sure:
            if (!HxUtils.isPassword(et_new_psd.getText().toString())){
                Toast.makeText(FixNewPsdActivity.this,"密码由数字，字母和符号两种以上组合成，长度6-20",Toast.LENGTH_SHORT).show();
                break;
            }
            // The comparison uses the raw text before MD5Util.jia is applied. For example, old
            // "abc123" and new "abc123" are rejected here without any request.
            if (et_new_psd.getText().toString().equals(mOldPsd)){
                Toast.makeText(FixNewPsdActivity.this,"不能和原密码相同",Toast.LENGTH_SHORT).show();
                break;
            }
            //判断密码是否合法
            if (HxUtils.isPassword(et_new_psd.getText().toString())){
                Map<String,String> map = new HashMap<>();
                // The map carries only the MD5Util.jia output, not the typed text.
                map.put("passwordNew",MD5Util.jia(et_new_psd.getText().toString()));
                LoadNet.getDataPost("https://api.tour-app.example/app/myCenterCtrl/updateNewPassword.do", FixNewPsdActivity.this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        Result result = JSON.parseObject(context,Result.class);
                        if (result.getStatus().equals("1")) {
                            Toast.makeText(FixNewPsdActivity.this,getResources().getText(R.string.fix_succeed),Toast.LENGTH_SHORT).show();
                            // finish after starting the personal center removes this screen, so
                            // pressing back does not return to the form.
                            startActivity(new Intent(FixNewPsdActivity.this,PersonalCenterActivity.class));
                            finish();
                        }else {
                            Toast.makeText(FixNewPsdActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void failure(String error) {
                    }
                });

            }else {
                Toast.makeText(this,getResources().getText(R.string.cant_no),Toast.LENGTH_SHORT).show();
            }
            break;
        }

    }
}
