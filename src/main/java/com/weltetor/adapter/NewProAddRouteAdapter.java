/*
 * Shows hot products as a row of images loaded by Glide with rounded corners, a fault_pic
 * placeholder and a cross-fade. Only the image view is looked up when a holder is made, so each
 * card shows the picture alone. A row-click callback, if set before binding, gets the view and its
 * position.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.HotListBean;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class NewProAddRouteAdapter extends RecyclerView.Adapter<NewProAddRouteAdapter.ViewHolder> {
    private List<HotListBean> mData;
    private Context context;


    public NewProAddRouteAdapter(Context context) {
        this.context = context;
        this.mData=new ArrayList<>();
    }

    /**
     * Only swaps the list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards or the list keeps showing the old rows.
     */
    public void setData(List<HotListBean> data) {
        mData=data;
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rcy_addroute, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.iv_pro_hot = (ImageView) view.findViewById(R.id.iv_pro_hot);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A new RequestOptions is built for each bind. GlideRoundTransform rounds the image, and
        // fault_pic shows until the product URL loads.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context));
        options.placeholder(R.drawable.fault_pic);
        Glide.with(context).load(mData.get(position).getProductUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(options).into(holder.iv_pro_hot);
        // tv_price_hot is never looked up in onCreateViewHolder
        if (holder.tv_price_hot != null) {
            holder.tv_price_hot.setText("¥" + mData.get(position).getPrice());
        }
        // Set per bind, and only when a listener already exists at that moment.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pro_hot;
        TextView tv_price_hot;

        ViewHolder(View view) {
            super(view);
        }

    }


    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
}
