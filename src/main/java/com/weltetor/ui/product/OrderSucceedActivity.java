/*
 * Confirmation screen after an order: it shows the order number from the intent and offers three
 * actions through onClick. The back arrow closes the screen, and the home link opens MainActivity.
 * The order link posts the stored orderId to the order-detail endpoint. When the response status
 * is "1", it opens MyOrderDetailActivity with the id and the returned order status. Fields filled
 * in initView are read later by onClick.
 */
package com.weltetor.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.OrderDetailBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.mine.MyOrderDetailActivity;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.Map;

public class OrderSucceedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_ordersucceed_back_arrow)
    ImageView iv_back;
    @BindView(R.id.tv_togo_order)
    TextView tv_togo_order;
    @BindView(R.id.tv_tohomepage)
    TextView tv_tohomepage;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    /**
     * Set from the launch intent in initView, then sent both as the request parameter and as an
     * extra when the order link is clicked.
     */
    private String orderId;
    /**
     * Filled only from a detail response whose status is "1", just before it is passed on.
     */
    private String orderStatus;
    private String orderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_succeed;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_togo_order, tv_tohomepage);
        ExpandViewRect.expandViewTouchDelegate(iv_back, 10, 10, 10, 10);
        initView();

    }

    private void initView() {
        // Without an intent both fields stay null, and the number view is given null, which shows
        // as empty text.
        if (getIntent() != null) {
            orderNum = getIntent().getStringExtra("orderNum");
            orderId = getIntent().getStringExtra("orderId");
        }
        tv_order_number.setText(orderNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ordersucceed_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_tohomepage:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_togo_order:
                // Each click builds a fresh one-entry map and sends a new request, so repeated
                // taps send repeated requests.
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                LoadNet.getDataPost("https://api.booking.example/app/orderCtrl/findOrderDetailInfo.do", this, map, new LoadNetHttp() {

                    @Override
                    public void success(String context) {
                        OrderDetailBean orderDetailBean = JSON.parseObject(context, OrderDetailBean.class);
                        // Any other status leaves the screen as it is and shows no message. Only
                        // the failure callback shows the network-error toast.
                        if (orderDetailBean.getStatus().equals("1")) {
                            orderStatus = orderDetailBean.getOrderStatus();
                            Intent i = new Intent(OrderSucceedActivity.this, MyOrderDetailActivity.class);
                            i.putExtra("orderId", orderId);
                            i.putExtra("orderStatus", orderStatus);
                            startActivity(i);

                        }
                    }

                    @Override
                    public void failure(String error) {
                        Toast.makeText(OrderSucceedActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }


    }
}
