/*
 * Shows one image per URL string in a grid, loading each cell through Glide with fault_pic as the
 * placeholder. Inflated cells keep their ImageView in a ViewHolder stored as the view tag, so
 * recycled cells skip findViewById.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论里的图片（GridView）：每格一张图
 */
public class CommentGridViewAdapter extends BaseAdapter {
    private Activity context;
    private List<String> list = new ArrayList<>();

    public CommentGridViewAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without refreshing, so the caller calls notifyDataSetChanged
     * afterwards; the list must not be null, since getCount calls size on it.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_img, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.iv_comment_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A fresh placeholder option is built on every bind; Glide.with(context) ties the load to
        // the Activity, and into() on a recycled ImageView replaces that view's earlier request.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.fault_pic);
        Glide.with(context)
                .load(list.get(position))
                .apply(options)
                .into(viewHolder.img);
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
    }
}
