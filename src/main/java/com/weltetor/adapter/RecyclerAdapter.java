/*
 * Binds a strip of photos in a RecyclerView, loading each entry's image URL into its cell with
 * Glide. One RequestOptions carrying a rounded-corner transform is built in the constructor and
 * applied to every load, so the transform is created once per adapter. onCreateViewHolder inflates
 * the cell and caches its ImageView in the holder. onBindViewHolder then only starts a load into
 * that cached view.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.GotoPhotoBean;
import com.weltetor.utils.GlideRoundTransform;

import java.util.List;

/**
 * 达人主页的游学照片（横向一行）
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    private final Activity context;
    private final List<GotoPhotoBean.QueryDaRenActivityPhotoListBean> datas;
    private final RequestOptions options;

    public RecyclerAdapter(Activity context, List<GotoPhotoBean.QueryDaRenActivityPhotoListBean> datas) {
        this.context = context;
        this.datas = datas;
        // The options are built here once rather than on each bind. GlideRoundTransform is given
        // the activity context.
        options = new RequestOptions().transform(new GlideRoundTransform(context));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guowang_photo, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ivPhoto = (ImageView) view.findViewById(R.id.iv_guowang_photo);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide is tied to the activity passed in, so its loads follow that activity's lifecycle.
        // Loading into a recycled holder's view replaces that view's earlier request, so a reused
        // cell does not end up showing a stale photo.
        Glide.with(context)
                .load(datas.get(position).getImgUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the cell's ImageView. onCreateViewHolder assigns it right after construction, so
     * binding needs no id lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        ViewHolder(View view) {
            super(view);
        }
    }
}
