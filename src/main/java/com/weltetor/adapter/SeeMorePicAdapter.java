/*
 * Fills a grid of product pictures, one image cell per URL string. Images are loaded with Glide,
 * and a placeholder shows until each one arrives. The URL list starts empty and is swapped by
 * setData, and getCount treats a null list as empty. Cells are recycled with a holder kept in the
 * view's tag, so the ImageView lookup happens once per inflated cell and each bind only starts a
 * new load.
 */
package com.weltetor.adapter;

import android.content.Context;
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
 * 产品相册：每格一张图片
 */
public class SeeMorePicAdapter extends BaseAdapter {
    private List<String> mPicList = new ArrayList<>();
    private Context context;

    public SeeMorePicAdapter(Context context) {
        this.context = context;
    }

    /**
     * No change notification is sent here.
     */
    public void setData(List<String> mPicList) {
        this.mPicList = mPicList;
    }

    @Override
    public int getCount() {
        return mPicList != null ? mPicList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_see_more_pic, null);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_pic);
            // The holder goes into the tag so the else branch can recover the ImageView from a
            // recycled cell without another findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh options object is built on each bind. The placeholder drawable shows while the
        // URL loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.fault_pic);
        // Loading into a reused holder's ImageView replaces that view's earlier request, so a
        // recycled cell shows this position's picture and not the old one.
        Glide.with(context)
                .load(mPicList.get(position))
                .apply(options)
                .into(holder.img);
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
    }
}
