/*
 * Collects a custom travel request. On start it fetches the user's profile to prefill name, phone
 * and mail. A bottom popup picker sets the party size, from 1 to 9. On submit the fields are
 * validated and posted to the customize-travel endpoint. The popup is rebuilt on each open, and
 * pickerNumber and isPickerClosed carry the picker's state between its callbacks and the main
 * screen. The submit button is greyed and disabled once a request is sent, and turns red and
 * enabled again if the server rejects it.
 */
package com.weltetor.ui.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.PersonalInfoBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.HxUtils;
import com.weltetor.widget.ExpandViewRect;
import com.weltetor.widget.PickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTourismActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back_arrow)
    ImageView iv_back_arrow;
    @BindView(R.id.et_other_need)
    EditText et_other_need;
    private PopupWindow mPopupWindow;
    private PickerView mPickerView;
    @BindView(R.id.tv_choose_number)
    TextView tv_choose_number;
    /**
     * Last value reported by the picker. It stays 0 until the user first makes a selection, and
     * while it is 0, Sure leaves the label unchanged.
     */
    private int pickerNumber = 0;
    /**
     * True while no popup is showing. The tv_choose_number handler checks it so a second popup
     * cannot open on top of the first.
     */
    private boolean isPickerClosed = true;
    private TextView btn_sure;
    private TextView btn_cancel;
    @BindView(R.id.btn_need)
    Button btn_need;
    @BindView(R.id.et_arr)
    EditText et_arr;
    /**
     * These text_ fields hold a copy of the form taken when submit is tapped, and toLine reads
     * them to build the request.
     */
    private String text_arr;
    @BindView(R.id.et_name)
    EditText et_name;
    private String text_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    private String text_phone;
    @BindView(R.id.et_mail)
    EditText et_mail;
    private String text_mail;
    private String text_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tourism;
    }

    @SuppressLint("Range")
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes taps on the back arrow, the number label, the submit button and the notes field
        // to onClick.
        ViewHelper.click(this, iv_back_arrow, tv_choose_number, btn_need, et_other_need);
        ExpandViewRect.expandViewTouchDelegate(iv_back_arrow, 10, 10, 10, 10);
        // The profile request starts at once. The fields stay empty if it fails or its status is
        // not "1".
        newData();
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/getUserInfo.do", OrderTourismActivity.this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                // The response is parsed as PersonalInfoBean, and the fields are filled only when
                // its status is "1".
                PersonalInfoBean personalInfoBean = JSON.parseObject(context, PersonalInfoBean.class);
                if (personalInfoBean.getStatus().equals("1")) {
                    et_name.setText(personalInfoBean.getUserName());
                    et_phone.setText(personalInfoBean.getUserMobile());
                    et_mail.setText(personalInfoBean.getUserEmail());
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    private void initView() {
        // Builds the choices "1" to "9" with an anonymous ArrayList subclass whose initializer
        // block adds them.
        List<String> data = new ArrayList<String>() {{
            for (int i = 1; i <= 9; i++) {
                add(i + "");
            }
        }};
        mPickerView.setData(data);
        mPickerView.setSelected(1);

        // Each selection overwrites pickerNumber. For example, picking "4" stores 4, which Sure
        // later shows as "4人".
        mPickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                pickerNumber = Integer.parseInt(text);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_choose_number:
                // Opens the picker only if none is showing, then marks it as open.
                if (isPickerClosed) {
                    showmPopupWindow();
                    isPickerClosed = false;
                }
                break;
            case R.id.btn_need:
                text_arr = et_arr.getText().toString();
                text_name = et_name.getText().toString();
                text_phone = et_phone.getText().toString();
                text_mail = et_mail.getText().toString();
                text_num = tv_choose_number.getText().toString();
                // All four fields must be non-empty, and phone and mail must pass the HxUtils
                // checks, before anything is sent.
                if (TextUtils.isEmpty(text_arr) == false && TextUtils.isEmpty(text_name) == false && TextUtils.isEmpty(text_phone) == false
                        && TextUtils.isEmpty(text_mail) == false && HxUtils.isPhone(OrderTourismActivity.this,text_phone)&&HxUtils.isEmail(text_mail)) {
                    toLine();
                    btn_need.setBackgroundColor(getResources().getColor(R.color.text_gray));
                    // The button stays disabled after one request unless the server refuses it,
                    // so repeated taps cannot send duplicates.
                    btn_need.setEnabled(false);
                } else {
                    // Otherwise one toast names the first failing check, in this order:
                    // destination, name, phone, phone format, mail, mail format.
                    if (TextUtils.isEmpty(text_arr)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_arr, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(text_name)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_name, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(text_phone)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_phone, Toast.LENGTH_SHORT).show();
                    } else if (!HxUtils.isPhone(OrderTourismActivity.this,text_phone)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_true_phone, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(text_mail)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_mail, Toast.LENGTH_SHORT).show();
                    } else if (!HxUtils.isEmail(text_mail)) {
                        Toast.makeText(OrderTourismActivity.this, R.string.please_write_true_mail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void toLine() {
        HashMap<String, String> map = new HashMap<>();
        map.put("destination", text_arr);
        // Sends only the first character of the label, so "3人" becomes "3". This is enough because
        // the picker offers only single digits.
        map.put("travelPeopleNum", text_num.substring(0, 1));
        // If the notes field still holds the other_need resource text, it is cleared on screen, so
        // that text is not sent as a note.
        if(et_other_need.getText().toString().equals(getResources().getString(R.string.other_need))){
            et_other_need.setText("");
        }
        map.put("otherMemo", et_other_need.getText().toString());
        map.put("contactName", text_name);
        map.put("contactMobile", text_phone);
        map.put("contactMail", text_mail);
        LoadNet.getDataPost("https://api.travel-service.example/app/orderCtrl/customizeTravel.do", OrderTourismActivity.this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                Result result = JSON.parseObject(context, Result.class);
                // Status "1" means success. Any other status shows the server's message and
                // re-enables the button so the user can submit again.
                if (result.getStatus().equals("1")) {
                    Toast.makeText(OrderTourismActivity.this, "定制成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OrderTourismActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    btn_need.setBackgroundColor(getResources().getColor(R.color.red));
                    btn_need.setEnabled(true);
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(OrderTourismActivity.this, "定制失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showmPopupWindow() {
        // A fresh layout is inflated each time, so mPickerView, btn_sure and btn_cancel point at
        // the views of the popup now showing.
        View rootview = LayoutInflater.from(OrderTourismActivity.this).inflate(R.layout.popupwindow_order_tourism, null);
        mPickerView = (PickerView) rootview.findViewById(R.id.pv_people);
        btn_sure = (TextView) rootview.findViewById(R.id.btn_choose_sure);
        btn_cancel = (TextView) rootview.findViewById(R.id.btn_choose_cancel);
        mPopupWindow = new PopupWindow(rootview, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOutsideTouchable(true);
        // Must run after mPickerView is assigned above, because it fills and listens to that
        // picker.
        initView();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup and leaves the label unchanged.
                mPopupWindow.dismiss();
                isPickerClosed = true;
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPickerClosed = true;
                // Sure updates the label only after a value has been picked; for example, a
                // pickerNumber of 2 gives "2人".
                if (pickerNumber != 0)
                    tv_choose_number.setText(pickerNumber + "人");
                mPopupWindow.dismiss();
            }
        });
    }
}
