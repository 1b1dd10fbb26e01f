/*
 * Shows strategy entries in a ListView, starting with an empty list until setDatas supplies one.
 * Each row inflates lv_strategy_item once and keeps its views in a ViewHolder stored as the tag.
 * getView then fills the title, info and nickname text. It makes two Glide loads of the same
 * experience image URL: one with rounded corners into the large image, and one circle-cropped into
 * ivPhoto.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.AStrategyBeanM;
import com.weltetor.utils.GlideCircleTransform;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * description:攻略适配器
 */
public class LVStrategyAdapter extends BaseAdapter {
    private final Context context;
    private List<AStrategyBeanM.QueryThemeExperienceListBean> datas;

    public LVStrategyAdapter(Context context) {
        this.context = context;
        // Starting with an empty list lets getCount return 0 before any data arrives.
        datas = new ArrayList<AStrategyBeanM.QueryThemeExperienceListBean>();
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must trigger
     * the redraw; passing null makes getCount throw.
     */
    public void setDatas(List<AStrategyBeanM.QueryThemeExperienceListBean> data) {
        this.datas = data;
    }

    @Override
    public int getCount() {
        return datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_strategy_item,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The tag must be the ViewHolder set when this row was inflated, or the cast fails.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context));
        Glide.with(context)
                .load(datas.get(position).getExperienceImgUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(viewHolder.ivStrategyItem);
        viewHolder.tvDaBaioti.setText(datas.get(position).getExperienceTitle());
        viewHolder.tvXiaoBiaoti.setText(datas.get(position).getExperienceInfo());
        viewHolder.tvName.setText(datas.get(position).getDaRenNickName());

        //圆形裁剪
        final RequestOptions circleOptions = new RequestOptions().transform(new GlideCircleTransform(context));
        // Uses the same URL as the large image but with circleOptions, so ivPhoto shows a circular
        // crop of it.
        Glide.with(context).load(datas.get(position).getExperienceImgUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(circleOptions)
                .into(viewHolder.ivPhoto);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_strategy_item)
        ImageView ivStrategyItem;
        @BindView(R.id.tv_da_baioti)
        TextView tvDaBaioti;
        @BindView(R.id.tv_xiao_biaoti)
        TextView tvXiaoBiaoti;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
