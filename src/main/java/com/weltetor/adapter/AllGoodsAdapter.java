/*
 * Backs a list of product rows, each showing an image, name, price and a colored status tag plus
 * two action buttons. setDatas swaps in the product list and asks the list to redraw. getView then
 * binds one row and derives the button text, the enabled state and the tag from the product's
 * status code. Clicks on the two buttons go to the listeners registered through the two setters,
 * and a listener only reaches rows bound after it is set.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.AllGoodsBean;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before setDatas. setDatas replaces the reference, so the
     * caller's list is used directly and must not be null.
     */
    private List<AllGoodsBean.DataBean.QueryDaRenProductListBean> datas=new ArrayList<>();
    private final Context context;
    private RequestOptions options;
    private  OnGoLineItemClickLitener mOnItemClickLitener;
    private  OnAllStateItemClickLitener mOnAllStateClickLitener;


    public AllGoodsAdapter(Context context){
        this.context=context;
        // Shared Glide options for every row: rounded corners, with the value 5 passed to
        // GlideRoundTransform, and all data cached on disk.
        options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setDatas(List<AllGoodsBean.DataBean.QueryDaRenProductListBean> templist){
        this.datas=templist;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Same as datas.size(), since a size is never negative.
        return datas.size()>0?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Always null; rows read their product from datas by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;

        // Inflates and binds a row only when no recycled view is offered. Otherwise the holder
        // stored as the tag is reused, so every field below must be reset on each call.
        if(convertView==null){
            convertView=View.inflate(context, R.layout.lv_all_goods_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
           viewHolder.tvBiaotiAllgoods.setText(datas.get(i).getProductName());
            viewHolder.tvPrice.setText("￥ "+datas.get(i).getPrice());
            viewHolder.tvPrice.setTextColor(Color.RED);
            viewHolder.tvZhuangtai.setText(datas.get(i).getProductStatusName());

            Glide.with(context)
                    .load(datas.get(i).getProductUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(viewHolder.imageView);


        // Status "2" offers withdrawal and locks editing; any other status offers listing and
        // unlocks editing. The next block may still override both buttons.
        if("2".equals(datas.get(i).getProductStatus())){
            viewHolder.btnGoonline.setText("申请下架");
            //商品已上架，只允许下架操作
            viewHolder.btnEditProduct.setEnabled(false);
            viewHolder.btnEditProduct.setTextColor(Color.GRAY);
        }else{
            viewHolder.btnGoonline.setText("申请上架");
            viewHolder.btnEditProduct.setEnabled(true);
            viewHolder.btnEditProduct.setTextColor(Color.RED);
        }


        // Status "11" disables both buttons and overrides the block above. Example: "11" first
        // gets the listing text with editing enabled, then both buttons turn gray and disabled;
        // its tag below falls into the pending-review branch.
        if("11".equals(datas.get(i).getProductStatus())){
            viewHolder.btnGoonline.setEnabled(false);
            viewHolder.btnGoonline.setTextColor(Color.GRAY);
            viewHolder.btnEditProduct.setEnabled(false);
            viewHolder.btnEditProduct.setTextColor(Color.GRAY);
        }else{
            viewHolder.btnGoonline.setEnabled(true);
            viewHolder.btnGoonline.setTextColor(Color.RED);
        }


            // Overwrites the status name set above with a fixed label and color. "1", "2" and "3"
            // have their own; every other code shows pending review in orange.
            if("1".equals(datas.get(i).getProductStatus())){
                viewHolder.tvZhuangtai.setText("   新  建   ");
                viewHolder.tvZhuangtai.setBackgroundColor(Color.parseColor("#497eea"));
            }else if("2".equals(datas.get(i).getProductStatus())){
                    viewHolder.tvZhuangtai.setText("   上  架   ");
                    viewHolder.tvZhuangtai.setBackgroundColor(Color.parseColor("#1cad14"));
            }else if("3".equals(datas.get(i).getProductStatus())){
                viewHolder.tvZhuangtai.setText("   下  架   ");
                viewHolder.tvZhuangtai.setBackgroundColor(Color.parseColor("#a3a3a3"));
            }else{
                viewHolder.tvZhuangtai.setText(" 待审核 ");
                viewHolder.tvZhuangtai.setBackgroundColor(Color.parseColor("#ff5900"));
            }




        // Final copy so the anonymous click listeners can capture the holder.
        final ViewHolder holder = viewHolder;
        // A listener registered after a row is bound is not attached to that row until getView
        // runs for it again.
        if (mOnItemClickLitener != null) {

        viewHolder.btnGoonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(holder.btnGoonline, i);
            }
        });
    }
        if (mOnAllStateClickLitener != null) {

            viewHolder.btnEditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the status at click time, so it reflects the list contents then. It
                    // maps the status to the same labels as the tag: "1" new, "2" listed, "3"
                    // delisted, anything else pending review.
                    String onState = datas.get(i).getProductStatus();
                    String statestr;

                        if("1".equals(onState)){
                            statestr = "新建";
                        }else if("2".equals(onState)){
                            statestr = "上架";
                        }else if("3".equals(onState)){
                            statestr = "下架";
                        }else{
                            statestr = "待审核";
                    }

                    mOnAllStateClickLitener.onItemClick(holder.btnEditProduct, i,statestr);
                }
            });
        }

        return convertView;
    }


    public void setOnItemClickLitener(OnGoLineItemClickLitener  mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnAllStateItemClickLitener(OnAllStateItemClickLitener  mOnItemClickLitener)
    {
        this.mOnAllStateClickLitener = mOnItemClickLitener;
    }

    /**
     * Receives the edit button, the row position and the status label computed at click time.
     */
    public interface OnAllStateItemClickLitener
    {
        void onItemClick(View view, int position, String text);
    }

    /**
     * Receives the listing button and the row position.
     */
    public interface OnGoLineItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    /**
     * Views of one row, filled by ButterKnife through AllGoodsAdapter$ViewHolder_ViewBinding when
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_zhuangtai)
        TextView tvZhuangtai;
        @BindView(R.id.tv_biaoti_allgoods)
        TextView tvBiaotiAllgoods;
        @BindView(R.id.tv_jiage_shuzi)
        TextView tvJiageShuzi;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_goonline)
        TextView btnGoonline;
        @BindView(R.id.btn_edit_product)
        TextView btnEditProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
