/*
 * Shows the outcome of a payment from the extras that PayChooseActivity sends and offers a way to
 * pay again. newData picks the message and button from orderStatus first and then from doResult,
 * so a matching doResult overrides what orderStatus set. Every pay-again button reopens
 * PayChooseActivity with the same orderId and leaves this screen on the back stack. The back arrow
 * leads to the order detail screen when orderStatus is "5" and otherwise simply goes back.
 */
package com.weltetor.ui.mine.pays;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.ui.mine.MyOrderDetailActivity;
import com.weltetor.widget.ExpandViewRect;

public class PayResultActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_payresult_back_arrow)
    ImageView iv_payresult_back_arrow;

    @BindView(R.id.tv_pay_notify)
    TextView tv_pay_notify;   //标识当前支付结果
    @BindView(R.id.btn_goon_pay)
    Button btn_goon_pay;    //继续支付按钮

    private String mOrderStatus;
    private String mDoResult;
    private String mMoney;
    private  String mStrPay;

    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_payresult_back_arrow);
        // Widens the back arrow's touch area by 10 on each of its four sides through
        // ExpandViewRect.
        ExpandViewRect.expandViewTouchDelegate(iv_payresult_back_arrow,10,10,10,10);

        newData();
    }

    private void newData() {
        if(getIntent()!=null){
            mOrderStatus = getIntent().getStringExtra("orderStatus");
            mDoResult = getIntent().getStringExtra("doResult");
            mMoney = getIntent().getStringExtra("payMoney");
            mOrderId = getIntent().getStringExtra("orderId");

            // Both orderStatus and doResult are dereferenced without null checks, so the launching
            // intent must carry both extras.
            if(mOrderStatus.equals("4")){//订金已付款，继续支付
                // Html.fromHtml renders the font tag, so the amount appears in red; for example, a
                // payMoney of 300 shows the figure 300 in red inside the sentence.
                mStrPay = "恭喜您！本张订单您已经成功支付" + "<font color='#FF0000'>" + mMoney +"</font>" +"元，点击“继续支付”完成余额支付！";
                tv_pay_notify.setText(Html.fromHtml(mStrPay));
                btn_goon_pay.setText("继续支付");
                btn_goon_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PayResultActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId",mOrderId);
                        startActivity(intent);
                    }
                });
            }else if(mOrderStatus.equals("5")){//全款已付
                tv_pay_notify.setText("恭喜您！本张订单已完成全额支付，稍后我们的客服人员将与您取得联系，确认您的行程，请保持手机畅通！");
                btn_goon_pay.setVisibility(View.GONE);
            }

            // This runs after the orderStatus check, so orderStatus "5" with doResult "payFail"
            // first hides the button and then shows it again with the failure text and a re-pay
            // action.
            if(mDoResult.equals("payFail")){//支付失败
                tv_pay_notify.setText("很遗憾，本次支付没有成功,请重新支付");
                btn_goon_pay.setText("重新支付");
                btn_goon_pay.setVisibility(View.VISIBLE);
                btn_goon_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PayResultActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId",mOrderId);
                        startActivity(intent);
                    }
                });
            }else if(mDoResult.equals("paying")){//支付中
                // Repeats the status "4" text and button, so "paying" looks the same as a partial
                // payment whatever orderStatus was.
                mStrPay = "恭喜您！本张订单您已经成功支付" + "<font color='#FF0000'>" + mMoney +"</font>" +"元，点击“继续支付”完成余额支付！";
                tv_pay_notify.setText(Html.fromHtml(mStrPay));
                btn_goon_pay.setText("继续支付");
                btn_goon_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PayResultActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId",mOrderId);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_payresult_back_arrow:
                // The same orderStatus extra drives this choice: for "5" the order detail screen
                // opens with the order id and status, and this screen finishes.
                if(mOrderStatus.equals("5")){
                    Intent intent = new Intent(this, MyOrderDetailActivity.class);
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra("orderStatus", mOrderStatus);
                    startActivity(intent);
                    finish();
                }else {
                    onBackPressed();
                }
                break;
        }
    }
}
