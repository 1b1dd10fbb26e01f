/*
 * Feeds a ListView of orders, one row per entry, showing order number, total, travel date or date
 * range, product name and a status label. getView reuses convertView and the ViewHolder kept in
 * its tag, so Butter Knife binds views only when a row is first inflated. Every call then rewrites
 * all displayed fields for position i. setDatas swaps the list and calls notifyDataSetChanged to
 * redraw.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltetor.R;
import com.weltetor.domain.DaRenOrdersBean;

import java.util.ArrayList;
import java.util.List;

public class LVDROrderAdapter extends BaseAdapter {
    private List<DaRenOrdersBean.OrderInfosBean> datas = new ArrayList<>();
    private final Context context;

    public LVDROrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and must not be null, because getCount calls size on it.
     */
    public void setDatas(List<DaRenOrdersBean.OrderInfosBean> orderInfos) {
        this.datas = orderInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Same as size(); an empty list gives 0.
        return datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.daren_order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDingdanhao.setText("|   订单号   "+datas.get(i).getOrderNum());
        viewHolder.tvDingdanJinE.setText("￥" + datas.get(i).getTotalNum());
        // Only an empty end date gives the single-date form; any other value, null included, is
        // joined as start 至 end.
        if (!"".equals(datas.get(i).getTravelEndDate())) {
            viewHolder.tvChuxingRiqi.setText(datas.get(i).getTravelDate() + " 至 " + datas.get(i).getTravelEndDate());
        } else {
            viewHolder.tvChuxingRiqi.setText(datas.get(i).getTravelDate());
        }
        viewHolder.tvChanpinMingcheng.setText(datas.get(i).getProductName());
        // The default color is set before the switch because status "3" turns the text red, and a
        // recycled row would otherwise keep that red.
        viewHolder.tvZhuangtai1.setTextColor(context.getResources().getColor(R.color.text_bottombar));
        // Codes "3" and "4" both read awaiting payment, "5" and "6" complete, and "7" to "9"
        // cancelled. A code outside "1" to "9" sets no text, so a recycled row keeps its old
        // label.
        switch (datas.get(i).getOrderStatus()) {
            case "1":
                viewHolder.tvZhuangtai1.setText("新建");
                break;
            case "2":
                viewHolder.tvZhuangtai1.setText("待确认");
                break;
            case "3":
                viewHolder.tvZhuangtai1.setText("待支付");
                viewHolder.tvZhuangtai1.setTextColor(Color.RED);
                break;
            case "4":
                viewHolder.tvZhuangtai1.setText("待支付");
                break;
            case "5":
                viewHolder.tvZhuangtai1.setText("完成");
                break;
            case "6":
                viewHolder.tvZhuangtai1.setText("完成");
                break;
            case "7":
                viewHolder.tvZhuangtai1.setText("取消");
                break;
            case "8":
                viewHolder.tvZhuangtai1.setText("取消");
                break;
            case "9":
                viewHolder.tvZhuangtai1.setText("取消");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_zhuangtai1)
        TextView tvZhuangtai1;
        @BindView(R.id.tv_dingdanhao)
        TextView tvDingdanhao;
        @BindView(R.id.tv_chanpin_mingcheng)
        TextView tvChanpinMingcheng;
        @BindView(R.id.tv_dingdan_jin_e)
        TextView tvDingdanJinE;
        @BindView(R.id.tv_chuxing_riqi)
        TextView tvChuxingRiqi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
