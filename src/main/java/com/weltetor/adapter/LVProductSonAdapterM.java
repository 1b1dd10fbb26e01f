/*
 * Lists the products of a theme; each row shows a rounded image, the name, a ¥ price, the theme
 * and the area. setDatas replaces the list and refreshes at once. Rows cache their five views in a
 * ViewHolder stored as the tag, so recycled rows skip findViewById.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.AProductBeanM;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题下的商品列表：图片、名称、价格、主题和目的地。
 */
public class LVProductSonAdapterM extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list; a later null from setDatas is read as zero rows by getCount.
     */
    private List<AProductBeanM.QueryThemeProductListBean> mData = new ArrayList<>();

    public LVProductSonAdapterM(Context context) {
        this.context = context;
    }

    /**
     * 调用方传入同一个列表后不再通知，所以这里刷新
     */
    public void setDatas(List<AProductBeanM.QueryThemeProductListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null check here; the list only asks for positions below getCount, which is zero for a
        // null list.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent without attaching keeps the layout parameters of the row's
            // XML root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_product_son, parent, false);
            holder = new ViewHolder();
            holder.iv_product = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.tv_product_theme = (TextView) convertView.findViewById(R.id.tv_product_theme);
            holder.tv_product_area = (TextView) convertView.findViewById(R.id.tv_product_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AProductBeanM.QueryThemeProductListBean bean = mData.get(position);
        // The rounding transform applies to the loaded image, and fault_pic shows until it
        // arrives.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context));
        options.placeholder(R.drawable.fault_pic);
        // Each bind starts a new load, and Glide cancels the earlier request on a recycled
        // ImageView, so rows do not show stale images.
        Glide.with(context).load(bean.getProductUrl()).apply(options).into(holder.iv_product);
        holder.tv_product_name.setText(bean.getProductName());
        // The price is joined to the sign as text: a price of 88 shows as ¥88.
        holder.tv_product_price.setText("¥" + bean.getPrice());
        holder.tv_product_theme.setText(bean.getThemeName());
        holder.tv_product_area.setText(bean.getAreaName());
        return convertView;
    }

    /**
     * Caches one row's image and four text views.
     */
    private static class ViewHolder {
        ImageView iv_product;
        TextView tv_product_name;
        TextView tv_product_price;
        TextView tv_product_theme;
        TextView tv_product_area;
    }
}
