/*
 * Shows what is still owed on one order, pays it through the Alipay SDK, and then reports the
 * outcome to the server and to PayResultActivity. On setup, the order id from the launching intent
 * is posted to the server, which fills in the order number and the unpaid amount. Tapping pay
 * posts the id and the editable amount and receives a signed order string. payV2 hands that string
 * to PayTask on a worker thread, and the result returns through mHandler on the main thread. A
 * 9000 status is synced back to the server, whose answer opens the result screen.
 */
package com.weltetor.ui.mine.pays;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.AliSignBean;
import com.weltetor.domain.PayChooseBean;
import com.weltetor.domain.PayNotifyBean;
import com.weltetor.domain.PayResult;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_paychoose_back_arrow)
    ImageView iv_paychoose_back_arrow;

    @BindView(R.id.btn_topay)
    Button btn_topay;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_ready_pay)
    TextView tv_ready_pay;
    /**
     * The field is editable, so whatever the user leaves here becomes both the payAmt sent for
     * signing and the payMoney shown on the result screen.
     */
    @BindView(R.id.tv_total_money)
    EditText tv_total_money;

    /**
     * Read from the intent extra in newData and reused for signing and for the result screen; it
     * stays null when there is no intent or no extra.
     */
    private String mOrderId;
    private String mMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_choose;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_paychoose_back_arrow, btn_topay);
        newData();
    }

    /**
     * Loads the order's payable amount. Only a status of "1" updates the views; any other status,
     * and the failure callback, leave the screen unchanged.
     */
    private void newData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("orderId");
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);

        LoadNet.getDataPost("https://api.tourapp.example/app/orderCtrl/findPayPageInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                PayChooseBean payChooseBean = null;
                payChooseBean = JSON.parseObject(context, PayChooseBean.class);
                if (payChooseBean.getStatus().equals("1")) {
                    tv_order_number.setText(payChooseBean.getOrderNum());
                    tv_ready_pay.setText("¥ " + payChooseBean.getUnPayedAmt());
                    mMoney = payChooseBean.getUnPayedAmt();
                    // The same unpaid amount prefills the editable field. For example, an unpaid
                    // amount of 300 shows "¥ 300" in the label and 300 in the field, so paying
                    // without editing sends 300.
                    tv_total_money.setText(payChooseBean.getUnPayedAmt());
                    //将焦点置最后
                    android.text.Selection.setSelection(tv_total_money.getText(), tv_total_money.length());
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
            case R.id.iv_paychoose_back_arrow:
                onBackPressed();
                finish();
                break;
            case R.id.btn_topay:
                //点击去支付，先要获取支付信息
                Map<String, String> map = new HashMap<>();
                map.put("id", mOrderId);
                // The text is read at tap time, so any edits made after loading are what the
                // server signs.
                map.put("payAmt", tv_total_money.getText().toString());
                LoadNet.getDataPost("https://api.tourapp.example/app/appPayCtrl/getOrderAliCode.do", this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        AliSignBean aliSignBean = JSON.parseObject(context, AliSignBean.class);
                        // orderInfo must be assigned before payV2 runs, because the worker thread
                        // reads the field rather than a parameter.
                        if (aliSignBean.getStatus().equals("1")) {
                            orderInfo = aliSignBean.getParamText();
                            payV2();
                        } else {
                            Toast.makeText(PayChooseActivity.this, aliSignBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(String error) {

                    }
                });
                break;
        }
    }

    /**
     * Tags messages from the payment thread so that handleMessage can recognise them; every other
     * what value falls to the default branch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;

    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000时通知服务端同步支付结果
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("resultStatus", resultStatus);
                        // The raw result string is URL-encoded before posting; toURLEncoded turns
                        // null, empty or failing input into an empty string.
                        map.put("result", toURLEncoded(resultInfo));

                        LoadNet.getDataPost("https://api.tourapp.example/app/appPayCtrl/syncNotifyByAlipay.do", PayChooseActivity.this, map, new LoadNetHttp() {
                            @Override
                            public void success(String context) {
                                PayNotifyBean payNotifyBean = null;
                                payNotifyBean = JSON.parseObject(context, PayNotifyBean.class);
                                // Only a status of "1" moves on. The result screen receives the
                                // server's doResult and orderStatus plus the amount still in the
                                // field, and this screen finishes so that back does not return to
                                // it.
                                if (payNotifyBean.getStatus().equals("1")) {
                                    Intent intent = new Intent(PayChooseActivity.this, PayResultActivity.class);
                                    intent.putExtra("doResult", payNotifyBean.getDoResult());
                                    intent.putExtra("orderStatus", payNotifyBean.getOrderStatus());
                                    intent.putExtra("payMoney", tv_total_money.getText().toString());
                                    intent.putExtra("orderId", mOrderId);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void failure(String error) {
                                Toast.makeText(PayChooseActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        // Whichever branch matches, every non-9000 status ends in the same toast
                        // of the SDK's memo, and no server call is made.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(PayChooseActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            Toast.makeText(PayChooseActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(PayChooseActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayChooseActivity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    //支付宝。v2版本
    public void payV2() {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread; the
        // true argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayChooseActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Opens H5PayDemoActivity with a fixed page address in the "url" extra.
     */
    public void h5Pay() {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);

        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * 转化成符合URL规范的字符串
     */
    public static String toURLEncoded(String paramString) {
        // Returns "" for null or empty input and also when encoding throws, so callers never
        // receive null. Otherwise the string is rebuilt from its default-charset bytes read as
        // UTF-8 and then form-encoded; for example, "a b&c" becomes "a+b%26c".
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }

}
