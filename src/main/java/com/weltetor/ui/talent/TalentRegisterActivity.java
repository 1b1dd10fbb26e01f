/*
 * Shows a sign-up form and sends its values as one POST request. setup puts the stored account
 * number, masked, into the header text. The submit button leads to zhuCeDaRenShenQing, which
 * checks the fields and sends them; its callback either opens a confirmation dialog or shows the
 * server's message. Because the dialog's dismiss listener finishes the activity, closing the
 * dialog in any way ends the screen.
 */
package com.weltetor.ui.talent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.RegisterDaRenBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;

public class TalentRegisterActivity extends BaseActivity {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_understandingthecountry)
    EditText etUnderstandingthecountry;
    @BindView(R.id.et_zhiye)
    EditText etZhiye;
    @BindView(R.id.et_like)
    EditText etLike;
    @BindView(R.id.et_weixinhao)
    EditText etWeixinhao;
    @BindView(R.id.btn_tijiao_shenqing)
    Button btnTijiaoShenqing;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iviv_return)
    ImageView ivivReturn;
    /**
     * Parameters kept across submissions. Each submit puts the same six keys, so sending again
     * overwrites the earlier values instead of adding entries.
     */
    private HashMap map = new HashMap();
    private RegisterDaRenBean bean;

    /**
     * Set only in showdialog, so click3 needs a successful submission to have happened first.
     */
    private AlertDialog show;
    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.talent_register_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ExpandViewRect.expandViewTouchDelegate(ivivReturn, 20, 20, 20, 20);//扩大可触摸范围
        initTextview();
    }

    private void initTextview() {
        String usenumber = SPCacheUtils.getString(this, AppConstants.USENUMBER);
        // Keeps the first three characters and the characters at index 7 to 10, and masks the four
        // in between: "abcdefghijk" becomes "abc****hijk". substring(7,11) needs the stored value
        // to have at least 11 characters, or it throws StringIndexOutOfBoundsException.
        tvNumber.setText("达人注册申请账号  " + usenumber.substring(0,3)+"****"+usenumber.substring(7,11));
    }

    private void showdialog() {
        view = View.inflate(this, R.layout.dialog_show, null);
        show = new AlertDialog.Builder(this).setView(view).show();
        // Any dismissal, such as pressing back, finishes the activity. The form is never shown
        // again after a successful submission.
        show.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    /**
     * Dismissing the dialog already reaches finish through the listener set in showdialog. The
     * explicit finish call here runs as well.
     */
    public void click3(View view) {
        show.dismiss();
        finish();
    }

    @OnClick({R.id.iviv_return, R.id.btn_tijiao_shenqing})
    public void onClick(View view) {
        // Both ids come through the binding class, which gives each view a debounced listener that
        // forwards to this method.
        switch (view.getId()) {
            case R.id.iviv_return:
                finish();
                break;
            case R.id.btn_tijiao_shenqing:
                //申请成为达人网络请求
                zhuCeDaRenShenQing();
                break;
            default:
                break;
        }
    }

    //申请成为达人网络请求
    private void zhuCeDaRenShenQing() {
        //姓名
        String username = "姓名";
        //所在地区：[必填]
        String address = etAddress.getText().toString().trim();
        //了解国家：[必填]
        String understandingthecountry = etUnderstandingthecountry.getText().toString().trim();
        //从事职业：[必填]
        String suozaizhiye = etZhiye.getText().toString().trim();
        //旅游爱好：[必填]
        String travelHobby = etLike.getText().toString().trim();
        //微信号码：[必填]
        String weixhaohao = etWeixinhao.getText().toString().trim();

        // Each value is trimmed first, so a field holding only spaces counts as empty. An empty
        // field stops the request before anything is put into map.
        if (username.equals("") || address.equals("") || understandingthecountry.equals("") || suozaizhiye.equals("") || travelHobby.equals("") || weixhaohao.equals("")) {
            ToastUtil.showShortToast("请提供完整信息");
            return;
        }

        map.put("realName",username);
        map.put("localAddr", address);
        map.put("masterCounty",understandingthecountry);
        map.put("occupation",suozaizhiye);
        map.put("travelPreferences",travelHobby);
        map.put("wechatCode",weixhaohao);

        // The reply arrives through the callback below. Its success branch decides between the
        // dialog and a toast.
        LoadNet.getDataPost("https://api.travel-service.example/dr/homeCtrl/registerDaRen.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String jsonMessage) {
                bean = JSON.parseObject(jsonMessage, RegisterDaRenBean.class);
                // A status of "1" opens the dialog. Any other status shows the server's msg text
                // and leaves the form filled in for another try.
                if (bean.getStatus().equals("1")){
                    showdialog();
                }else {
                    ToastUtil.showShortToast(bean.getMsg());
                }

            }

            @Override
            public void failure(String errorMessage) {

            }
        });
    }
}
