package com.weltetor.ui.product;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.PersonalInfoBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.HxUtils;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写订单：出行日期、人数和总价（来自选择日期页），联系人和手机（预填当前用户的，可从通讯录选），
 * 特殊需求；提交后到下单成功页。
 */
public class OrderFillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_arrow)
    ImageView iv_back_arrow;
    @BindView(R.id.iv_contact)
    ImageView iv_contact;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv__fill_arr)
    TextView tv_arr;
    @BindView(R.id.tv_choose_number)
    TextView tv_choose_number;
    @BindView(R.id.tv_totalmoney)
    TextView tv_toatalmoney;
    @BindView(R.id.et_special_need)
    EditText et_special_need;
    @BindView(R.id.btn_next_step_to)
    Button btn_next_step;
    @BindView(R.id.rb_order_service)
    RadioButton rb_order_service;

    private static final int REQUEST_CONTACT = 1;
    private String mDate;//出行日期
    private String mPeople;//出行人数
    private String mProId;//产品id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_fill;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back_arrow, iv_contact, btn_next_step, rb_order_service);
        ExpandViewRect.expandViewTouchDelegate(iv_back_arrow, 10, 10, 10, 10);
        if (getIntent() != null) {
            mDate = getIntent().getStringExtra("date");
            mPeople = getIntent().getStringExtra("people");
            mProId = getIntent().getStringExtra("proid");
            tv_arr.setText(mDate);
            tv_choose_number.setText(mPeople);
            tv_toatalmoney.setText(getIntent().getStringExtra("money"));
        }
        newData();
    }

    //预填当前用户的姓名和手机
    private void newData() {
        LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/getUserInfo.do", this, new HashMap<String, String>(), new LoadNetHttp() {
            @Override
            public void success(String context) {
                PersonalInfoBean personalInfoBean = JSON.parseObject(context, PersonalInfoBean.class);
                if ("1".equals(personalInfoBean.getStatus())) {
                    et_name.setText(personalInfoBean.getUserName());
                    et_phone.setText(personalInfoBean.getUserMobile());
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.iv_contact:
                //从通讯录选联系人
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
                break;
            case R.id.rb_order_service:
                //客服电话
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55500000"));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
                break;
            case R.id.btn_next_step_to:
                submit();
                break;
        }
    }

    //提交订单
    private void submit() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, getResources().getString(R.string.please_write_name), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!HxUtils.isPhone(this, phone)) {
            Toast.makeText(this, getResources().getString(R.string.please_write_true_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        map.put("travelDate", mDate);
        map.put("peopleNum", mPeople);
        map.put("contactName", name);
        map.put("contactMobile", phone);
        map.put("specialMemo", et_special_need.getText().toString());
        btn_next_step.setEnabled(false);
        LoadNet.getDataPost("https://api.travel-service.example/app/orderCtrl/saveOrderInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                btn_next_step.setEnabled(true);
                JSONObject result = JSON.parseObject(context);
                if ("1".equals(result.getString("status"))) {
                    Intent intent = new Intent(OrderFillActivity.this, OrderSucceedActivity.class);
                    intent.putExtra("orderNum", result.getString("orderNum"));
                    intent.putExtra("orderId", result.getString("orderId"));
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(OrderFillActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                btn_next_step.setEnabled(true);
                Toast.makeText(OrderFillActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    et_name.setText(cursor.getString(0));
                    et_phone.setText(cursor.getString(1).replaceAll("[^0-9]", ""));
                }
                cursor.close();
            }
        }
    }
}
