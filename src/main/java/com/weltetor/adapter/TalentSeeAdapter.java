/*
 * Shows the talent section of the home page as a list, one row per talent entry, each with the
 * talent's image and two product cards. The caller passes the talent list through setData, and
 * getView then binds every row from it through a cached Holder. Before binding anything, each row
 * copies its entry's product list into the shared mProData field. Tapping the talent image opens
 * ExperienceInfoActivity; tapping either card opens ProductDetailActivity for product 0 or product
 * 1 of that entry.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.DaRenListBean;
import com.weltetor.domain.DaRenProductListBean;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

//达人栏目的adapter
public class TalentSeeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount is 0 before setData runs; setData may later set it to null, which
     * getCount also reports as 0 rows.
     */
    private List<DaRenListBean> mData = new ArrayList<>();
    /**
     * Holds only the product list of the row currently being bound, because getView overwrites it
     * on every call; it is meaningless outside getView.
     */
    private List<DaRenProductListBean> mProData;

    public TalentSeeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without copying it and does not call
     * notifyDataSetChanged, so the caller has to refresh the list itself.
     */
    public void setData(List<DaRenListBean> data) {
        this.mData = data;
        mProData = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Loaded first so that the text bindings further down read this row's products and not
        // those of the row bound before it.
        mProData = mData.get(position).getDaRenProductList();
        Holder holder;
        // Inflates and looks up the views only for a new row; a recycled row gets its Holder back
        // from the tag, so findViewById runs once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_daren_list_item, parent, false);
            holder = new Holder();
            holder.ll_left = (CardView) convertView.findViewById(R.id.ll_left);
            holder.iv_daren_item = (ImageView) convertView.findViewById(R.id.iv_daren_item);
            holder.iv_pro_left = (ImageView) convertView.findViewById(R.id.iv_pro_left);
            holder.btn_left = (TextView) convertView.findViewById(R.id.btn_left);
            holder.btn_left1 = (TextView) convertView.findViewById(R.id.btn_left1);
            holder.tv_pro_left_name = (TextView) convertView.findViewById(R.id.tv_pro_left_name);
            holder.tv_price_left = (TextView) convertView.findViewById(R.id.tv_price_left);
            holder.ll_right = (CardView) convertView.findViewById(R.id.ll_right);
            holder.tv_price_right = (TextView) convertView.findViewById(R.id.tv_price_right);
            holder.iv_pro_right = (ImageView) convertView.findViewById(R.id.iv_pro_right);
            holder.btn_right = (TextView) convertView.findViewById(R.id.btn_right);
            holder.btn_right1 = (TextView) convertView.findViewById(R.id.btn_right1);
            holder.tv_pro_right_name = (TextView) convertView.findViewById(R.id.tv_pro__right_name);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Listeners are set again on every bind because a recycled view now shows a different
        // position; each one captures the final position of this call.
        holder.iv_daren_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExperienceInfoActivity.class);
                intent.putExtra("ExperienceInfoId", mData.get(position).getExperienceId());
                context.startActivity(intent);
            }
        });
        // The left card always uses product index 0 and the right card index 1, so every entry
        // needs at least two products.
        holder.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("proId", mData.get(position).getDaRenProductList().get(0).getProductId());
                context.startActivity(intent);
            }
        });
        holder.ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("proId", mData.get(position).getDaRenProductList().get(1).getProductId());
                context.startActivity(intent);
            }
        });
        if (mData != null) {
            //设置圆角
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, 5));
            options.placeholder(R.drawable.fault_pic);
            Glide
                    .with(context)
                    .load(mData.get(position).getImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(options)
                    .into(holder.iv_daren_item);

            //没有圆角
            RequestOptions plainOptions = new RequestOptions();
            plainOptions.placeholder(R.drawable.fault_pic);
            Glide
                    .with(context)
                    .load(mData.get(position).getImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(plainOptions)
                    .into(holder.iv_pro_left);

            holder.btn_left1.setText(mProData.get(0).getAreaName());
            holder.btn_left.setText(mProData.get(0).getThemeName());
            holder.tv_pro_left_name.setText(mProData.get(0).getProductName());
            // The price is shown with a yuan sign in front, for example a price of 199 becomes
            // "¥199".
            holder.tv_price_left.setText("¥" + mProData.get(0).getPrice());
            Glide.with(context)
                    .load(mData.get(position).getImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(plainOptions)
                    .into(holder.iv_pro_right);
            // Right-card texts come from product index 1, matching the product id that the right
            // card's click handler opens.
            holder.btn_right1.setText(mProData.get(1).getAreaName());
            holder.btn_right.setText(mProData.get(1).getThemeName());
            holder.tv_pro_right_name.setText(mProData.get(1).getProductName());
            holder.tv_price_right.setText("¥" + mProData.get(1).getPrice());
        }
        return convertView;
    }

    private class Holder {

        TextView tv_pro_right_name;
        TextView tv_price_right;
        TextView btn_right;
        TextView btn_right1;
        ImageView iv_pro_right;
        CardView ll_right;
        TextView tv_pro_left_name;
        TextView tv_price_left;
        TextView btn_left;
        TextView btn_left1;
        ImageView iv_pro_left;
        CardView ll_left;
        ImageView iv_daren_item;
    }
}
