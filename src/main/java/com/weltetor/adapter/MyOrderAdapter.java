/*
 * Shows a list of travel orders as cards, each mapping the server's order status label to a
 * shorter shown status and choosing colours, buttons and rows from that shown text. Taps open the
 * order detail, payment or comment screens with the order id as an Intent extra. The cancel button
 * opens a confirm popup that posts the order id to the server. On a success status it shows a
 * second popup, and closing that one marks the row's order as "取消" in mData and rebinds every row.
 * mData is the one state shared by binding, click handlers and both popups.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.domain.OrderInfosBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.comment.WriteCommentActivity;
import com.weltetor.ui.mine.MyOrderDetailActivity;
import com.weltetor.ui.mine.pays.PayChooseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Holds the caller's list as given; cancelOrderNotify changes an entry's label in it directly,
     * so a cancel is seen by whoever else holds the list.
     */
    private List<OrderInfosBean> mData;
    private Context context;

    public MyOrderAdapter(Context context) {
        this.context = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Keeps the list reference rather than copying it, then rebinds every row so the shown
     * statuses follow the new data.
     */
    public void setData(List<OrderInfosBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only ever rebound to the same position.
     * After setData another order can sit there, so the bind first shows again what it may hide.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs once per position rather than once per layout, because getItemViewType returns the
        // position itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_order_rcl_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_order_status = (TextView) view.findViewById(R.id.tv_ready_topay);
        viewHolder.tv_end_date = (TextView) view.findViewById(R.id.tv_enddate);
        viewHolder.tv_order_number = (TextView) view.findViewById(R.id.tv_order_true_number);
        viewHolder.tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
        viewHolder.tv_order_money = (TextView) view.findViewById(R.id.tv_order_money);
        viewHolder.tv_togo_date = (TextView) view.findViewById(R.id.tv_togodate_number);
        viewHolder.tv_last_to_pay = (TextView) view.findViewById(R.id.tv_topay_last_time);
        viewHolder.iv_togo_detail = (RelativeLayout) view.findViewById(R.id.rl_to_go_detail);
        viewHolder.btn_cancel_order = (Button) view.findViewById(R.id.btn_left);
        viewHolder.btn_topay = (Button) view.findViewById(R.id.btn_right);
        viewHolder.rl_cancel_order = (RelativeLayout) view.findViewById(R.id.rl_cancel_order);
        viewHolder.ll_last_to_pay_time = (LinearLayout) view.findViewById(R.id.ll_last_to_pay_time);
        viewHolder.view_gone = view.findViewById(R.id.view_gone);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Several server labels collapse onto the same shown text: "部分支付" becomes "待支付", "支付完成"
        // becomes "完成", and both "退款申请" and "退款完成" become "取消". Any other label, such as "待确认", is
        // shown unchanged.
        if (mData.get(position).getOrderStatusLabel().equals("部分支付")) {
            holder.tv_order_status.setText("待支付");
        } else if (mData.get(position).getOrderStatusLabel().equals("支付完成")) {
            holder.tv_order_status.setText("完成");
        } else if (mData.get(position).getOrderStatusLabel().equals("退款申请")) {
            holder.tv_order_status.setText("取消");
        } else if (mData.get(position).getOrderStatusLabel().equals("退款完成")) {
            holder.tv_order_status.setText("取消");
        } else {
            holder.tv_order_status.setText(mData.get(position).getOrderStatusLabel());
        }
        holder.tv_order_number.setText(mData.get(position).getOrderNumber());
        holder.tv_pro_name.setText(mData.get(position).getProductName());
        holder.tv_order_money.setText("¥" + mData.get(position).getTotalNum());
        holder.tv_togo_date.setText(mData.get(position).getTravelDate());
        holder.tv_last_to_pay.setText(mData.get(position).getLatestPayDate());
        holder.tv_end_date.setText(mData.get(position).getTravelEndDate());
        // The layout's state (red status, both buttons, 去支付, last pay time), for a holder bound before.
        holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.red));
        holder.btn_topay.setText("去支付");
        holder.btn_topay.setVisibility(View.VISIBLE);
        holder.btn_cancel_order.setVisibility(View.VISIBLE);
        holder.rl_cancel_order.setVisibility(View.VISIBLE);
        holder.ll_last_to_pay_time.setVisibility(View.VISIBLE);
        holder.view_gone.setVisibility(View.VISIBLE);
        // These branches test the shown text, not the label, so a mapped label and a raw label
        // with the same text meet here. A shown text outside these four keeps the reset state:
        // red, both buttons and the last pay time.
        if (holder.tv_order_status.getText().toString().equals("待确认")) {
            holder.btn_cancel_order.setVisibility(View.VISIBLE);
            holder.btn_topay.setVisibility(View.GONE);
            holder.ll_last_to_pay_time.setVisibility(View.GONE);
            holder.view_gone.setVisibility(View.GONE);
        } else if (holder.tv_order_status.getText().toString().equals("待支付")) {
            // A "部分支付" order can only be paid further, so its cancel button is hidden. A raw "待支付"
            // label keeps both buttons.
            if (mData.get(position).getOrderStatusLabel().equals("部分支付")) {
                holder.btn_topay.setVisibility(View.VISIBLE);
                holder.btn_cancel_order.setVisibility(View.GONE);
            } else {
                holder.btn_topay.setVisibility(View.VISIBLE);
                holder.btn_cancel_order.setVisibility(View.VISIBLE);
            }
        } else if (holder.tv_order_status.getText().toString().equals("完成")) {
            // Shown "完成" comes either from "支付完成", which hides the whole cancel row and greys the
            // status, or from a raw "完成" label, which handles the review button instead.
            if (mData.get(position).getOrderStatusLabel().equals("支付完成")) {
                holder.rl_cancel_order.setVisibility(View.GONE);
                holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.ll_last_to_pay_time.setVisibility(View.GONE);
                holder.view_gone.setVisibility(View.GONE);
            } else {
                //去评价
                if (mData.get(position).getWhetherCommentOrder().equals("Y")) {
                    holder.btn_topay.setVisibility(View.GONE);
                } else {
                    holder.btn_topay.setVisibility(View.VISIBLE);
                    holder.btn_topay.setText("去评价");
                }
                holder.btn_cancel_order.setVisibility(View.GONE);
                holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.ll_last_to_pay_time.setVisibility(View.GONE);
                holder.view_gone.setVisibility(View.GONE);
            }
        } else if (holder.tv_order_status.getText().toString().equals("取消")) {
            holder.rl_cancel_order.setVisibility(View.GONE);
            holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.ll_last_to_pay_time.setVisibility(View.GONE);
            holder.view_gone.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind and look up mData by the bound position when
        // clicked, so they read the order that sits there at click time.
        holder.iv_togo_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                intent.putExtra("orderId", mData.get(position).getOrderId());
                // Only a raw "完成" label sends "去评价". Every other label sends the shown text, e.g.
                // label "部分支付" sends "待支付".
                if (mData.get(position).getOrderStatusLabel().equals("完成")) {
                    intent.putExtra("orderStatus", "去评价");
                } else {
                    intent.putExtra("orderStatus", holder.tv_order_status.getText().toString());
                }
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        holder.btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cancelled yet; this only opens the confirm popup, which does the
                // request.
                cancelOrder(mData.get(position).getOrderId(), mData.get(position).getOrderNumber(), position);
            }
        });
        holder.btn_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same shown-text test as in the bind picks the screen: "完成" opens the comment
                // screen, and every other shown text opens payment.
                if (holder.tv_order_status.getText().toString().equals("完成")) {
                    Intent intent = new Intent(context, WriteCommentActivity.class);
                    intent.putExtra("orderId", mData.get(position).getOrderId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PayChooseActivity.class);
                    intent.putExtra("orderId", mData.get(position).getOrderId());
                    context.startActivity(intent);
                }

            }
        });
        // The row click is wired only if a listener was set before this bind; a listener set later
        // reaches a row only when it is bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_status, tv_order_number, tv_pro_name;
        TextView tv_order_money, tv_togo_date, tv_last_to_pay,tv_end_date;
        Button btn_cancel_order, btn_topay;
        RelativeLayout iv_togo_detail;
        RelativeLayout rl_cancel_order;
        LinearLayout ll_last_to_pay_time;
        View view_gone;


        ViewHolder(View view) {
            super(view);
        }

    }


    /**
     * Optional row-click callback; when it is null, tapping a row does nothing beyond the inner
     * views' own listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    /**
     * 取消订单
     *
     * @param orderNumber     order_detail_number
     * @param pos             position
     */
    private void cancelOrder(final String orderId, final String orderNumber, final int pos) {
        // Two steps: this popup asks to confirm, and a reply with status "1" swaps it for the
        // notice from cancelOrderNotify. Any other status, or a failure, leaves this popup open
        // and the row unchanged.
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_cancel_order, null);
        TextView btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        //主布局
        View parent = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //关闭
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries only the order id. orderNumber and pos are kept in the
                // closure for the notice step.
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                LoadNet.getDataPost("https://api.tour-app.example/app/orderCtrl/concelOrder.do", context, map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        Result result = JSON.parseObject(json,Result.class);
                        // Only a status of "1" counts as cancelled here.
                        if(result.getStatus().equals("1")){
                            popupWindow.dismiss();
                            cancelOrderNotify(orderNumber,pos);
                        }
                    }

                    @Override
                    public void failure(String error) {

                    }
                });
            }
        });
    }

    /**
     * Shows the cancelled order number. The row's data changes only when this notice is confirmed,
     * not when the server replies.
     */
    private void cancelOrderNotify(final String orderNumber, final int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_cancel_order_notify, null);
        TextView tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
        TextView btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        tv_order_number.setText("您好，订单" + orderNumber +
                "已取消");
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        //主布局
        View parent = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The label "取消" is shown unchanged by the mapping, so the rebind reaches the "取消"
                // branch: grey status, cancel row and last pay time hidden.
                mData.get(pos).setOrderStatusLabel("取消");
                notifyDataSetChanged();
            }
        });
    }
}
