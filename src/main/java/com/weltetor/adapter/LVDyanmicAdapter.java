/*
 * Feeds a ListView of feed entries, each with an author avatar cut to a circle, a product image
 * with rounded corners, and several text fields from the entry. The two Glide transform options
 * are built once in the constructor and shared by every row. getView reuses convertView and its
 * tagged ViewHolder and refills every field for position i. It also sets three click handlers that
 * pass an id to separate optional listeners: the author block sends the author id, the guide block
 * the experience id, and the product image the product id.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.DynamicBeanM;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.GlideCircleTransform;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class LVDyanmicAdapter extends BaseAdapter {
    private List<DynamicBeanM.QueryDongTaiListBean> datas = new ArrayList<>();
    private final Context context;
    /**
     * Built once so that rows do not recreate the transforms on each getView call.
     */
    private RequestOptions  circleOptions;
    private RequestOptions  roundOptions;

    public LVDyanmicAdapter(Context context) {
        this.context = context;
        circleOptions = new RequestOptions()
                .transform(new GlideCircleTransform(context));
        roundOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context));
    }

    /**
     * The list is kept by reference and must not be null, since getCount calls size on it.
     */
    public void setData(List<DynamicBeanM.QueryDongTaiListBean> taiList) {
        datas = taiList;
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.a_dyanmic_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loading into a recycled ImageView replaces Glide's earlier request for that view, so an
        // old image does not land in a reused row.
        Glide.with(context).load(datas.get(i).getPhotoUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(circleOptions)
                .into(viewHolder.ivTouxiang);

        Glide.with(context).load(datas.get(i).getProductUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(roundOptions)
                .into(viewHolder.ivZuopinItem);

        viewHolder.tvNameDynamic.setText(datas.get(i).getDaRenNickName());
        viewHolder.tvWeizhi.setText(datas.get(i).getAreaName());
        // Joined as text, so a price of 99 shows as ￥99.
        viewHolder.tvJiage.setText("￥"+datas.get(i).getPrice());
        // The label goes through Base64Util.jie before it is shown.
        viewHolder.tvZhiyeDynamic.setText(Base64Util.jie(datas.get(i).getDaRenLabel()));
        viewHolder.jieshao.setText(datas.get(i).getExperienceInfo());
        viewHolder.bigbiaoti.setText(datas.get(i).getExperienceTitle());
        viewHolder.tvMiaoshu.setText(datas.get(i).getProductName());
        viewHolder.tvSheying.setText(datas.get(i).getThemeName());

        // Handlers are set on every call so a recycled row reports the current entry. The listener
        // field is read at tap time, so a listener set after the list is shown still receives
        // taps.
        viewHolder.llDareninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDaRenClick != null) {
                    onItemDaRenClick.onItemDaRenIdClick(datas.get(i).getDaRenId());
                }
            }
        });

        viewHolder.llGonglue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemgonglueClickListener != null) {
                    onItemgonglueClickListener.onItemDaRengonglueClick(datas.get(i).getExperienceId());
                }
            }
        });

        viewHolder.ivZuopinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemzuopinClickListener != null) {
                    onItemzuopinClickListener.onItemchanpinxiangqinClick(datas.get(i).getProductId());
                }
            }
        });
        

        return convertView;
    }

    /**
     * Despite its name, this sets only the listener for taps on the author block.
     */
    public void setOnItemClickListener(OnItemDaRenClick onItemClickListener) {
        this.onItemDaRenClick = onItemClickListener;
    }

    class ViewHolder {
        @BindView(R.id.ll_gonglue)
        LinearLayout llGonglue;
        @BindView(R.id.iv_touxiang)
        ImageView ivTouxiang;
        @BindView(R.id.tv_name_dynamic)
        TextView tvNameDynamic;
        @BindView(R.id.tv_zhiye_dynamic)
        TextView tvZhiyeDynamic;
        @BindView(R.id.ll_dareninfo)
        LinearLayout llDareninfo;
        @BindView(R.id.iv_zuopin_item)
        ImageView ivZuopinItem;
        @BindView(R.id.tv_sheying)
        TextView tvSheying;
        @BindView(R.id.tv_weizhi)
        TextView tvWeizhi;
        @BindView(R.id.tv_miaoshu)
        TextView tvMiaoshu;
        @BindView(R.id.tv_jiage)
        TextView tvJiage;
        @BindView(R.id.tv_)
        TextView tv;
        @BindView(R.id.bigbiaoti)
        TextView bigbiaoti;
        @BindView(R.id.jieshao)
        TextView jieshao;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Receives the author id of the entry whose author block was tapped.
     */
    public interface OnItemDaRenClick {
        void onItemDaRenIdClick(String daRenId);
    }
    /**
     * Null until setOnItemClickListener is called; taps on the author block do nothing while it is
     * null.
     */
    private OnItemDaRenClick onItemDaRenClick;


    /**
     * Receives the experience id of the entry whose guide block was tapped.
     */
    public interface OnItemgonglueClickListener {
        void onItemDaRengonglueClick(String gonglueId);
    }
    private OnItemgonglueClickListener onItemgonglueClickListener;
    public void setOnItemgonglueClickListener(OnItemgonglueClickListener onItemgonglueClickListener) {
        this.onItemgonglueClickListener = onItemgonglueClickListener;
    }

    /**
     * Receives the product id of the entry whose product image was tapped.
     */
    public interface OnItemzuopinClickListener {
        void onItemchanpinxiangqinClick(String productId);
    }
    private OnItemzuopinClickListener onItemzuopinClickListener;
    public void setOnItemzuopinClickListener(OnItemzuopinClickListener onItemzuopinClickListener) {
        this.onItemzuopinClickListener = onItemzuopinClickListener;
    }
}
