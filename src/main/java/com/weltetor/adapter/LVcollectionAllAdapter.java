/*
 * Lists collected products and lets the user mark some of them for removal. setBoolean switches
 * between normal mode, which hides each row's edit area, and edit mode, where each row's CheckBox
 * writes into the item's delete flag. cancelCollection then drops every flagged item and returns
 * their ids. A tap on a row opens ProductDetailActivity for that product.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.CollectionAllBean;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description:产品收藏
 */
public class LVcollectionAllAdapter extends BaseAdapter {
    private final Context context;
    ViewHolder viewHolder;
    /**
     * Scratch list for cancelCollection: kept items are gathered here before datas is refilled
     * from it.
     */
    private List<CollectionAllBean.QueryProductCollectListBean> tempDatas = new ArrayList<CollectionAllBean.QueryProductCollectListBean>();
    public List<CollectionAllBean.QueryProductCollectListBean> datas;
    // 为true时隐藏编辑区域
    private boolean normalMode = true;
    private String deletedIds = "";
    private RequestOptions options;

    /**
     * Splits datas by isDelete: kept items go to tempDatas, and each flagged id is appended
     * followed by a comma, so flagged ids 7 and 9 give "7,9,". datas is then cleared and refilled
     * in place, which also changes any list passed to setdatas. No redraw happens here, and with
     * nothing flagged the result is an empty string.
     */
    public String cancelCollection() {
        deletedIds = "";
        tempDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.get(i).getIsDelete()) {
                tempDatas.add(datas.get(i));
            } else {
                deletedIds = deletedIds + datas.get(i).getProductId() + ",";
            }
        }
        datas.clear();
        datas.addAll(tempDatas);
        return deletedIds;
    }

    public void setdatas(List<CollectionAllBean.QueryProductCollectListBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public LVcollectionAllAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<CollectionAllBean.QueryProductCollectListBean>();
        // The rounded transform with full disk caching is built once and shared by every row's
        // image load.
        options = new RequestOptions().transform(new GlideRoundTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * true hides each row's edit area, false shows it with its CheckBox; the redraw applies the
     * mode to the visible rows.
     */
    public void setBoolean(boolean b) {
        normalMode = b;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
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
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_collection_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled CheckBox still holds the listener of its previous position; removing it first
        // stops setChecked below from writing into the old item.
        viewHolder.btnEdit.setOnCheckedChangeListener(null);
        if (normalMode) {
            viewHolder.layout.setVisibility(View.GONE);
        } else {
            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.btnEdit.setChecked(datas.get(i).getIsDelete());
            viewHolder.btnEdit
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton,
                                                     boolean isChecked) {
                            // The captured final i ties this listener to the item the row now
                            // shows.
                            datas.get(i).setDelete(isChecked);
                        }
                    });
        }
        // A null loseStatus throws here; any value other than "0" hides the notice.
        if (datas.get(i).getLoseStatus().equals("0")) {//状态0为失效
            viewHolder.tvshow_shixiao.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvshow_shixiao.setVisibility(View.GONE);
        }
        viewHolder.tvSheying.setText(datas.get(i).getThemeName());
        // Pattern "0" drops the fraction with half-even rounding, so "99.5" shows 100 and "98.5"
        // shows 98; a price that is not a number makes parseDouble throw.
        DecimalFormat myformat = new DecimalFormat("0");
        double p = Double.parseDouble(datas.get(i).getPrice());
        viewHolder.tvJiage.setText("" + myformat.format(p));
        viewHolder.tvWeizhi.setText(datas.get(i).getAreaName());
        viewHolder.tvMiaoshu.setText(datas.get(i).getProductName());
        Glide.with(context)
                .load(datas.get(i).getProductUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into( viewHolder.ivProductsonItem);
        viewHolder.ivProductsonItem.setTag(R.id.iv_productson_item,datas.get(i).getProductUrl());

        // The listener is replaced on every bind, so a recycled row opens the product at its
        // current position, passed as the proId extra.
        viewHolder.all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String proId = datas.get(i).getProductId();
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("proId", proId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.btn_edit)
        CheckBox btnEdit;
        @BindView(R.id.iv_productson_item)
        ImageView ivProductsonItem;
        @BindView(R.id.tv_sheying)
        TextView tvSheying;
        @BindView(R.id.tv_weizhi)
        TextView tvWeizhi;
        @BindView(R.id.tv_miaoshu)
        TextView tvMiaoshu;
        @BindView(R.id.tv_jiage)
        TextView tvJiage;
        @BindView(R.id.ll_layout)
        LinearLayout layout;
        @BindView(R.id.ll_all)
        LinearLayout all_layout;
        @BindView(R.id.tv_show_shixiao)
        TextView tvshow_shixiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
