/*
 * Lists an expert's products; each row shows the price after a fullwidth yen sign, the product
 * name, theme and area, plus a rounded, cross-faded image from Glide. ViewHolder tags let recycled
 * rows reuse their five views without searching again.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.DaPeopleBean;
import com.weltetor.utils.GlideRoundTransform;

import java.util.List;

/**
 * 达人主页的产品列表（行与 LVExperAdapter 相同）
 */
public class LVDaPeopleAdapterTwo extends BaseAdapter {
    private final Activity context;
    /**
     * Held by reference, not copied; it must not be null, and changes by the caller only show
     * after notifyDataSetChanged.
     */
    private final List<DaPeopleBean.ProductListBean> datas;

    public LVDaPeopleAdapterTwo(Activity context, List<DaPeopleBean.ProductListBean> productList) {
        this.context = context;
        this.datas = productList;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the layout parameters on the row's XML root are not applied.
            convertView = View.inflate(context, R.layout.lv_productson_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivProduct = (ImageView) convertView.findViewById(R.id.iv_productson_item);
            viewHolder.tvSheying = (TextView) convertView.findViewById(R.id.tv_sheying);
            viewHolder.tvWeizhi = (TextView) convertView.findViewById(R.id.tv_weizhi);
            viewHolder.tvMiaoshu = (TextView) convertView.findViewById(R.id.tv_miaoshu);
            viewHolder.tvJiage = (TextView) convertView.findViewById(R.id.tv_jiage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The price is joined to the sign as text: for a price of 199 the row shows ￥199.
        viewHolder.tvJiage.setText("￥" + datas.get(position).getPrice());
        // tvMiaoshu holds the product name, tvSheying the theme and tvWeizhi the area.
        viewHolder.tvMiaoshu.setText(datas.get(position).getProductName());
        viewHolder.tvSheying.setText(datas.get(position).getThemeName());
        viewHolder.tvWeizhi.setText(datas.get(position).getAreaName());
        final RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context));
        // Each bind starts a new request, and Glide cancels the earlier one for the same recycled
        // ImageView.
        Glide.with(context).load(datas.get(position).getProductUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(viewHolder.ivProduct);
        return convertView;
    }

    /**
     * Caches the five views of one row and is stored as that row's tag.
     */
    static class ViewHolder {
        ImageView ivProduct;
        TextView tvSheying;
        TextView tvWeizhi;
        TextView tvMiaoshu;
        TextView tvJiage;
    }
}
