/*
 * Shows one order's details, fetched by the order id and status passed in the launching Intent,
 * and offers actions that depend on that status. setup starts the loading views, and after a
 * two-second delay newData runs. newData sets the bottom pay bar from the status string, then
 * posts two requests: one fills the text views and decides whether the comment button shows, the
 * other stores three fee amounts that fee() later shows in a popup. The bottom button's label
 * doubles as state: onClick opens payment when it reads 去支付 and the cancel confirmation otherwise.
 * Cancelling chains two popups, and closing the second one hides the pay bar.
 */
package com.weltetor.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.FeeBean;
import com.weltetor.domain.OrderDetailBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.comment.WriteCommentActivity;
import com.weltetor.ui.customer.CustomerChatActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.mine.pays.PayChooseActivity;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.Map;

//订单详情页
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_order_detail_back_arrow)
    ImageView iv_back;
    @BindView(R.id.iv_fee)
    ImageView iv_fee;
    @BindView(R.id.rb_orderdetail_service)
    RadioButton rb_orderdetail_service;
    @BindView(R.id.btn_next_step_to)
    Button btn_next_step_to;
    @BindView(R.id.tv_order_detail_number)
    TextView tv_order_detail_number;
    @BindView(R.id.tv_order_detail_pre_date)
    TextView tv_order_detail_pre_date;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_go_date)
    TextView tv_go_date;
    @BindView(R.id.tv_go_people)
    TextView tv_go_people;
    @BindView(R.id.tv_contant)
    TextView tv_contant;
    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;
    @BindView(R.id.tv_total1)
    TextView tv_order_money;
    @BindView(R.id.rl_gopay)
    RelativeLayout rl_gopay;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.btn_togo_comment)
    Button btn_togo_comment;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    /**
     * Read from the Intent extra orderId in newData, so it is null until the delayed call runs. It
     * is sent as the orderId parameter of all three requests here and passed to the pay and
     * comment screens.
     */
    private String mOrderId;//接收订单id
    /**
     * May hold either a word or a digit code, since newData compares it against both forms; for
     * example 待确认 and 2 both select the cancel button.
     */
    private String mOrderStatus;//接收订单状态
    /**
     * Set from the detail response and shown in the service popup; before that response arrives
     * the popup label ends in the text null, because Java concatenates a null String that way.
     */
    private String mProNumber;//产品编号
    /**
     * Y means the order already has a comment, which keeps the comment button hidden.
     */
    private String mCommentStatus;//是否评价
    /**
     * These three fee fields are filled only when the fee request returns status 1, and fee()
     * prints each one after a ¥ sign as it arrives, with no number formatting.
     */
    private String orderFeeNum;//订单总价
    private String payFeeNum;//已付金额
    private String payFeeWaitNum;//待付金额


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    /**
     * Request code 1 is the one the comment button uses when it opens WriteCommentActivity; a
     * RESULT_OK return hides the button so it is not offered again. Other request codes and
     * results fall through unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                    btn_togo_comment.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Routes clicks from all five controls to onClick, widens the back arrow's touch area, starts
     * the loading state and animation, and defers newData by 2000 ms.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        //添加控件监听
        ViewHelper.click(this, iv_back, rb_orderdetail_service, btn_next_step_to, iv_fee, btn_togo_comment);
        //扩大返回键响应范围
        ExpandViewRect.expandViewTouchDelegate(iv_back, 10, 10, 10, 10);
        // The empty view leaves its loading state only in the detail request's success callback;
        // on failure only a toast is shown.
        empty_view.loading();
        lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
        lvCircularSmile.startAnim(5000);
        // Handler() with no looper argument uses the calling thread's looper, here the main
        // thread, so newData and the views it touches run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newData();
            }
        }, 2000);

    }
    //获取网络数据
    private void newData() {
        // The extras are read here rather than in setup, so both fields stay null during the
        // two-second delay.
        if(getIntent()!=null){
            mOrderId=getIntent().getStringExtra("orderId");
            mOrderStatus=getIntent().getStringExtra("orderStatus");
        }

        // A null status skips every branch, and so does a status matching none of the listed
        // values; in both cases the pay bar and bottom button keep their layout state.
        if(mOrderStatus!=null){
            // Statuses 取消, 完成, 5 and 去评价 need no pay or cancel action, so the pay bar is hidden
            // and the scroll view's bottom margin is set to 0.
            if (mOrderStatus.equals("取消") ||mOrderStatus.equals("完成") ||mOrderStatus.equals("5") ||mOrderStatus.equals("去评价")) {
                rl_gopay.setVisibility(View.GONE);
                mLayoutManager=new LinearLayoutManager(this);
                //去掉滚动视图的底部边距
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)scroll_view.getLayoutParams();
                layoutParams.bottomMargin=0;
                scroll_view.setLayoutParams(layoutParams);
            }else if(mOrderStatus.equals("待确认") ||mOrderStatus.equals("2")){
                rl_gopay.setVisibility(View.VISIBLE);
                btn_next_step_to.setVisibility(View.VISIBLE);
                btn_next_step_to.setText("取消订单");
            }else if(mOrderStatus.equals("3") ||mOrderStatus.equals("待支付")){
                rl_gopay.setVisibility(View.VISIBLE);
                btn_next_step_to.setVisibility(View.VISIBLE);
                btn_next_step_to.setText("去支付");

            }
        }
        //订单信息接口
        Map<String, String> map = new HashMap<>();
        // mOrderId goes into the map as is, even when the orderId extra was missing and it is
        // null.
        map.put("orderId", mOrderId);
        LoadNet.getDataPost("https://api.tripshop.example/app/orderCtrl/findOrderDetailInfo.do",this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                // The loading state ends even when the response status is not 1; in that case the
                // text views keep their layout content.
                empty_view.success();
                OrderDetailBean orderDetailBean = JSON.parseObject(context, OrderDetailBean.class);
                // Only status 1 fills the views; any other status leaves them unchanged and shows
                // no message.
                if(orderDetailBean.getStatus().equals("1")){
                    tv_order_detail_number.setText(orderDetailBean.getOrderNumber());
                    tv_order_detail_pre_date.setText(orderDetailBean.getReserveDate());
                    tv_pro_name.setText(orderDetailBean.getProductName());
                    tv_go_date.setText(orderDetailBean.getTravelDate());
                    tv_go_people.setText(orderDetailBean.getTravelPeopNum());
                    tv_contant.setText(orderDetailBean.getContactName());
                    tv_contact_phone.setText(orderDetailBean.getContactMobile());
                    // The total gets a ¥ prefix and a space, so a total of 1280 shows as ¥ 1280.
                    tv_order_money.setText("¥ " + orderDetailBean.getTotalNum());
                    mProNumber=orderDetailBean.getProductNumber();
                    mCommentStatus=orderDetailBean.getWhetherCommentOrder();
                    // If the order is already commented (Y), the button stays hidden. Otherwise it
                    // shows only when the status from the Intent is 去评价. A commentable order
                    // opened with any other status therefore gets no button.
                    if(mCommentStatus.equals("Y")){
                        btn_togo_comment.setVisibility(View.GONE);
                    }else {
                        if("去评价".equals(mOrderStatus)){
                            btn_togo_comment.setVisibility(View.VISIBLE);
                            btn_togo_comment.setText("去评价");
                        }else {
                            btn_togo_comment.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(MyOrderDetailActivity.this, MyOrderDetailActivity.this.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        });

        //费用信息
        Map<String, String> map1 = new HashMap<>();
        map1.put("orderId", mOrderId);
        // This callback touches only the three fee fields, not any view, so the screen does not
        // depend on which of the two responses returns first.
        LoadNet.getDataPost("https://api.tripshop.example/app/orderCtrl/getOrderFeeDetailInfo.do",this, map1, new LoadNetHttp() {
            @Override
            public void success(String context) {
                FeeBean feeBean = JSON.parseObject(context, FeeBean.class);
                // On any status other than 1, the fee fields keep their previous values, null on
                // first load, and fee() prints them as they are.
                if(feeBean.getStatus().equals("1")){
                    orderFeeNum=feeBean.getOrderFeeNum();
                    payFeeNum=feeBean.getPayFeeNum();
                    payFeeWaitNum=feeBean.getPayFeeWaitNum();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(MyOrderDetailActivity.this, MyOrderDetailActivity.this.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //控件点击事件
    @Override
    public void onClick(View v) {
        // Dispatches on view id; the five cases match the five views registered for clicks in
        // setup.
        switch (v.getId()) {
            case R.id.iv_order_detail_back_arrow:
                onBackPressed();
                finish();
                break;
            case R.id.iv_fee:
                //费用
                fee();
                break;
            // Opens the comment screen with request code 1, which onActivityResult checks so it
            // can hide this button after a successful comment.
            case R.id.btn_togo_comment:
                //去评论
                Intent intent=new Intent(this,WriteCommentActivity.class);
                intent.putExtra("orderId",mOrderId);
                startActivityForResult(intent,1);
                break;
            case R.id.rb_orderdetail_service:
                //客服
                toLineServicePopWindow();
                break;
            case R.id.btn_next_step_to:
                // Only the button's label is checked here. Any label other than 去支付 opens the
                // cancel popup, including the layout default when newData set no label.
                if(btn_next_step_to.getText().toString().equals("去支付")){
                    Intent submit_intent=new Intent(this,PayChooseActivity.class);
                    //携带订单id
                    submit_intent.putExtra("orderId",mOrderId);
                    startActivity(submit_intent);
                    // finish() closes the detail screen after starting payment, so backing out of
                    // payment does not return here.
                    finish();
                }else {
                    //取消订单
                    cancelOrder();
                }
                break;
            default:
                break;
        }
    }

    //客服弹窗
    private void toLineServicePopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_toline_service, null);
        final TextView btn_pro_id = (TextView) popView.findViewById(R.id.btn_pro_id);
        TextView btn_online_service = (TextView) popView.findViewById(R.id.btn_online_service);
        TextView btn_to_call = (TextView) popView.findViewById(R.id.btn_to_call);
        TextView btncancel = (TextView) popView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it, and that dismissal also fires the listener that restores the alpha.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(MyOrderDetailActivity.this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The dismiss listener captures this same params object, sets alpha back to 1 on it, and
        // writes it to the window again.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // 弹窗消失时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //跳转到在线客服页面
        btn_online_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat requires login: the cached IS_LOGIN flag picks the chat screen, otherwise
                // the login screen, and the popup stays open either way.
                if (SPCacheUtils.getBoolean(MyOrderDetailActivity.this, AppConstants.IS_LOGIN)) {
                    Intent intent = new Intent(MyOrderDetailActivity.this, CustomerChatActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyOrderDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //设置产品编号
        btn_pro_id.setText(getResources().getText(R.string.pro_number)+":"+mProNumber);

        //跳转到电话页面
        btn_to_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                        "010-55500000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //关闭弹窗
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
    //费用页面
    private void fee() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_fee, null);
        TextView tv_order_fee = (TextView) popView.findViewById(R.id.order_fee);
        TextView tv_pay_fee = (TextView) popView.findViewById(R.id.tv_pay_fee);
        TextView ready_to_pay = (TextView) popView.findViewById(R.id.ready_to_pay);
        TextView btnCancel = (TextView) popView.findViewById(R.id.btn_cancel);
        // Unlike the main screen's total, no space follows the sign, so a pending amount of 300
        // shows as ¥300.
        tv_order_fee.setText("¥"+orderFeeNum);
        tv_pay_fee.setText("¥"+payFeeNum);
        ready_to_pay.setText("¥"+payFeeWaitNum);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The white background also enables outside-touch dismissal together with
        // setOutsideTouchable, and that dismissal triggers the alpha restore.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(MyOrderDetailActivity.this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // 弹窗消失时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //取消订单页面
    private void cancelOrder() {
        // Confirmation popup for cancelling. Unlike the other popups, alpha is not lowered here,
        // so setAttributes and the dismiss listener only reassert the current and full opacity.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_cancel_order, null);
        TextView btn_sure = (TextView) popView.findViewById(R.id.btn_sure);
        TextView btnCancel = (TextView) popView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(MyOrderDetailActivity.this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // 弹窗消失时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //点击确定取消订单后的弹窗
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单接口
                Map<String, String> map = new HashMap<>();
                // The popup stays open until the server answers with status 1. A failure or any
                // other status leaves the screen unchanged, and tapping again sends another
                // request.
                map.put("orderId", mOrderId);
                LoadNet.getDataPost("https://api.tripshop.example/app/orderCtrl/concelOrder.do",MyOrderDetailActivity.this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        Result result = JSON.parseObject(context, Result.class);
                        if(result.getStatus().equals("1")){
                            // Dismiss comes first so the cancel notice is the only popup on screen
                            // when cancelOrderNotify shows it.
                            popupWindow.dismiss();
                            cancelOrderNotify();
                        }
                    }

                    @Override
                    public void failure(String error) {
                    }
                });

            }
        });
    }

    //取消订单后的弹窗
    private void cancelOrderNotify() {
        // Shown only after a confirmed cancel. The message reuses whatever text
        // tv_order_detail_number currently holds, not a stored field, so it depends on the detail
        // response having filled that view.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_cancel_order_notify, null);
        TextView tv_order_number = (TextView) popView.findViewById(R.id.tv_order_number);
        TextView btn_sure = (TextView) popView.findViewById(R.id.btn_sure);
        // With an order number of A100 the text reads 您好，订单A100已取消.
        tv_order_number.setText("您好，订单"+tv_order_detail_number.getText().toString()+"已取消");
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(MyOrderDetailActivity.this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // 弹窗消失时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the notice gives the screen the same layout newData uses for finished
                // statuses: pay bar hidden and bottom margin zeroed. mOrderStatus and the comment
                // button are left as they were.
                popupWindow.dismiss();
                rl_gopay.setVisibility(View.GONE);
                mLayoutManager=new LinearLayoutManager(MyOrderDetailActivity.this);
                //去掉滚动视图的底部边距
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)scroll_view.getLayoutParams();
                layoutParams.bottomMargin=0;
                scroll_view.setLayoutParams(layoutParams);
            }
        });

    }



}
