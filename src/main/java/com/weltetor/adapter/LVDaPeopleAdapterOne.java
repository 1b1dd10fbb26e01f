/*
 * Lists an expert's experience entries; each row shows title, info and an image that Glide loads
 * with a cross-fade and GlideRoundTransform. Rows keep their views in a ViewHolder stored as the
 * view tag, so recycled rows skip the findViewById calls.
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
 * 达人主页的攻略列表
 */
public class LVDaPeopleAdapterOne extends BaseAdapter {
    private final Activity context;
    /**
     * Held by reference, not copied; it must not be null, and changes by the caller only show
     * after notifyDataSetChanged.
     */
    private final List<DaPeopleBean.ExperienceListBean> datas;

    public LVDaPeopleAdapterOne(Activity context, List<DaPeopleBean.ExperienceListBean> experienceList) {
        this.context = context;
        this.datas = experienceList;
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
            convertView = View.inflate(context, R.layout.lv_dapeople_one_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivExperience = (ImageView) convertView.findViewById(R.id.iv_experience_item);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_experience_title);
            viewHolder.tvInfo = (TextView) convertView.findViewById(R.id.tv_experience_info);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(datas.get(position).getExperienceTitle());
        viewHolder.tvInfo.setText(datas.get(position).getExperienceInfo());
        // Options are built on every bind and pair the GlideRoundTransform with the cross-fade set
        // on the request.
        final RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context));
        // into() on a recycled ImageView cancels that view's earlier load, so fast scrolling does
        // not show an old row's image.
        Glide.with(context).load(datas.get(position).getExperienceImgUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(viewHolder.ivExperience);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivExperience;
        TextView tvTitle;
        TextView tvInfo;
    }
}
