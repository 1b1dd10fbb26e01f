/*
 * Binds a list of hot products to a RecyclerView, one row per item, each with a rounded image, a
 * price with a yuan sign, a name and two tags taken from the theme and area. onCreateViewHolder
 * looks the row views up once and stores them in the holder. onBindViewHolder fills them from
 * mData by position and, if a click listener is set, reports taps with the row view and that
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

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {

    private Context context;
    private List<HotListBean> mData;
    private OnItemClickLitener mOnItemClickLitener;


    public HotAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public void setData(List<HotListBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public HotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).
                inflate(R.layout.fragment_homepage_hot_item, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);


        viewHolder.iv_pro_hot = (ImageView) view.findViewById(R.id.iv_pro_hot);
        viewHolder.tv_pro__hot_name = (TextView) view.findViewById(R.id.tv_pro__hot_name);
        viewHolder.tv_price_hot = (TextView) view.findViewById(R.id.tv_price_hot);
        viewHolder.btn_hot_tag1 = (TextView) view.findViewById(R.id.btn_hot_tag1);
        viewHolder.btn_hot_tag2 = (TextView) view.findViewById(R.id.btn_hot_tag2);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context));
        options.placeholder(R.drawable.fault_pic);

        Glide.with(context).load(mData.get(position).getProductUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.iv_pro_hot);

        // Plain string joining, so a price of 99 shows as ¥99 and a null price as ¥null.
        holder.tv_price_hot.setText("¥"+mData.get(position).getPrice());

        holder.tv_pro__hot_name.setText(mData.get(position).getProductName());

        holder.btn_hot_tag1.setText(mData.get(position).getThemeName());
        holder.btn_hot_tag2.setText(mData.get(position).getAreaName());


        // The listener is read when the row binds: rows bound before setOnItemClickLitener is
        // called get no click handler from it until they bind again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }

    }



    /**
     * The view fields are filled in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pro_hot;
        TextView tv_pro__hot_name;
        TextView tv_price_hot;
        TextView btn_hot_tag1;
        TextView btn_hot_tag2;

        ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
