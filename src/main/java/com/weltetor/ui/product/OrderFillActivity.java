/*
 * Order form for a product. The travel date, head count, formatted total, product price, id and
 * number arrive as string extras and are shown or kept in fields. On setup it requests the user's
 * profile to prefill contact name and phone, and the contact picker can overwrite them. The
 * next-step button validates name and phone, then posts every kept value plus contact and memo; on
 * status "1" it opens the success page and finishes. A bottom popup shows the product number and
 * offers online chat, which requires login, or a phone dial.
 */
package com.weltetor.ui.product;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.PersonalInfoBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.customer.CustomerChatActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.utils.HxUtils;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写订单：出行日期、人数、总价来自选择日期页面，填写联系人和特殊需求后提交订单
 */
public class OrderFillActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code sent with the contact picker and checked again in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;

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

    /**
     * Each of these holds an intent extra as given and is sent unchanged by submitOrder, except
     * mMoney, which loses its currency sign. Any of them may be null if its extra was missing.
     */
    private String mDate;
    private String mPeople;
    private String mMoney;
    private String mProductPrice;
    private String mProId;
    private String mProNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_fill;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // These four views are the ones whose ids the switch in onClick handles.
        ViewHelper.click(this, iv_back_arrow, iv_contact, btn_next_step, rb_order_service);
        ExpandViewRect.expandViewTouchDelegate(iv_back_arrow, 10, 10, 10, 10);
        if (getIntent() != null) {
            mDate = getIntent().getStringExtra("date");
            mPeople = getIntent().getStringExtra("people");
            mMoney = getIntent().getStringExtra("money");
            mProductPrice = getIntent().getStringExtra("productPrice");
            mProId = getIntent().getStringExtra("proid");
            mProNumber = getIntent().getStringExtra("proNumber");
        }
        tv_arr.setText(mDate);
        tv_choose_number.setText(mPeople + "人");
        // The total is shown as received; submitOrder strips any "¥" from it before sending.
        tv_toatalmoney.setText(mMoney);
        newData();
    }

    /**
     * 用个人资料预填联系人姓名和手机号
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        // The request carries no parameters of its own.
        LoadNet.getDataPost("https://api.travel-shop.example/app/myCenterCtrl/getUserInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                PersonalInfoBean personalInfoBean = JSON.parseObject(context, PersonalInfoBean.class);
                // Only status "1" prefills, and these setText calls replace anything the user
                // typed before the response arrived.
                if ("1".equals(personalInfoBean.getStatus())) {
                    et_name.setText(personalInfoBean.getUserName());
                    et_phone.setText(personalInfoBean.getUserMobile());
                }
            }

            // A failed profile request is ignored and the fields stay as they are.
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
            case R.id.iv_contact: //从通讯录选择联系人
                // Picking from the phone-data content URI returns the chosen phone row, which
                // onActivityResult then queries.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
                break;
            case R.id.rb_order_service:
                toLineServicePopWindow();
                break;
            case R.id.btn_next_step_to:
                // Values are trimmed, so a name made only of spaces counts as empty.
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, R.string.please_write_name, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, R.string.please_write_phone, Toast.LENGTH_SHORT).show();
                } else if (!HxUtils.isPhone(this, phone)) {
                    Toast.makeText(this, R.string.please_write_true_phone, Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder(name, phone);
                }
                break;
        }
    }

    /**
     * 提交订单，成功后进入下单成功页面
     */
    private void submitOrder(String name, String phone) {
        // The button is disabled so a second tap cannot send a duplicate order while this one is
        // pending; both callbacks enable it again.
        btn_next_step.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        map.put("productNumber", mProNumber);
        map.put("travelDate", mDate);
        map.put("peopleNum", mPeople);
        map.put("productPrice", mProductPrice);
        // Removes every "¥" from the formatted total, so "¥1200" is sent as "1200"; a missing
        // total is sent as "".
        map.put("totalNum", mMoney == null ? "" : mMoney.replace("¥", ""));
        map.put("contactName", name);
        map.put("contactMobile", phone);
        // The memo is sent untrimmed and may be empty.
        map.put("specialMemo", et_special_need.getText().toString());
        LoadNet.getDataPost("https://api.travel-shop.example/app/orderCtrl/saveOrderInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                btn_next_step.setEnabled(true);
                JSONObject result = JSON.parseObject(context);
                // On status "1" the success page receives the server's order number and id, and
                // finish drops this form from the back stack.
                if ("1".equals(result.getString("status"))) {
                    Intent intent = new Intent(OrderFillActivity.this, OrderSucceedActivity.class);
                    intent.putExtra("orderNum", result.getString("orderNum"));
                    intent.putExtra("orderId", result.getString("orderId"));
                    startActivity(intent);
                    finish();
                } else {
                    // Any other status shows the server's own "msg" text.
                    Toast.makeText(OrderFillActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                btn_next_step.setEnabled(true);
                // A network failure only shows a toast, and the filled form stays for a retry.
                Toast.makeText(OrderFillActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, a different request code, or a result without a data URI.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The projection order fixes the indexes read below: 0 is the display name and 1 is
            // the number.
            Cursor cursor = getContentResolver().query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    et_name.setText(cursor.getString(0));
                    // Spaces and hyphens are removed, so a stored "138 1234-5678" becomes
                    // "13812345678" and can pass the phone check.
                    et_phone.setText(cursor.getString(1).replace(" ", "").replace("-", ""));
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    /**
     * 在线客服popwindow
     */
    private void toLineServicePopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_toline_service, null);
        TextView btn_pro_id = view.findViewById(R.id.btn_pro_id);
        TextView btn_online_service = view.findViewById(R.id.btn_online_service);
        TextView btn_to_call = view.findViewById(R.id.btn_to_call);
        TextView btncancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set because on older Android versions setOutsideTouchable alone
        // does not let an outside touch dismiss the popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup shows; the dismiss
        // listener restores full opacity through the same params object.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btn_pro_id.setText(getResources().getText(R.string.pro_number) + ":" + mProNumber);
        btn_online_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A saved login flag decides between the chat screen and the login screen, and the
                // popup stays open either way.
                if (SPCacheUtils.getBoolean(OrderFillActivity.this, AppConstants.IS_LOGIN)) {
                    startActivity(new Intent(OrderFillActivity.this, CustomerChatActivity.class));
                } else {
                    startActivity(new Intent(OrderFillActivity.this, LoginActivity.class));
                }
            }
        });
        btn_to_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the listener above, which undoes the dimming.
                popupWindow.dismiss();
            }
        });
    }
}
