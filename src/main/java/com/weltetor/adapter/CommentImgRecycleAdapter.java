/*
 * Loads one image URL per RecyclerView cell with Glide, using fault_pic as the placeholder, and
 * passes taps to an optional OnItemClickLitener. The list and the listener are plain fields set
 * from outside. setList does not notify, so the caller refreshes after it.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;

import java.util.ArrayList;

/**
 * 评论里的图片（RecyclerView）：每格一张图，点击回调所点的位置
 */
public class CommentImgRecycleAdapter extends RecyclerView.Adapter<CommentImgRecycleAdapter.ViewHolder> {
    private Activity context;
    private ArrayList<String> list = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public CommentImgRecycleAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list must not be null, since getItemCount calls size on it.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_img, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder keeps the ImageView so that binding does not search the view tree again.
        viewHolder.img = (ImageView) view.findViewById(R.id.iv_comment_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.fault_pic);
        Glide.with(context)
                .load(list.get(position))
                .apply(options)
                .into(holder.img);
        //点击时才取监听，设置得晚也有效
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getAdapterPosition is read at tap time, so a cell that has moved since
                    // binding reports its current index; it can be RecyclerView.NO_POSITION (-1)
                    // while a layout is pending.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the tapped cell's root view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ViewHolder(View view) {
            super(view);
        }
    }
}
