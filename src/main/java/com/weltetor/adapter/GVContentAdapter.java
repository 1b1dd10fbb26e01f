/*
 * Shows one page of at most six entries from a list of QueryDaRenListBean items in a grid, and
 * mIndex selects the page. Every index is offset by mIndex * 6, so page 1 covers list entries 6 to
 * 11. Each cell shows a circle-cropped photo, the nickname, and the label passed through
 * Base64Util.jie. ButterKnife binds the ViewHolder fields when a holder is created.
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
import com.weltetor.domain.DaPeopleBeanM;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.GlideCircleTransform;

import java.util.List;

public class GVContentAdapter extends BaseAdapter {
    private final List<DaPeopleBeanM.QueryDaRenListBean> beanList;
    private final Context context;
    private int mIndex;
    private RequestOptions options ;


    public GVContentAdapter(Context activity, List<DaPeopleBeanM.QueryDaRenListBean> beanList, int mIndex) {
        this.beanList = beanList;
        this.context = activity;
        this.mIndex = mIndex;

         // Built once and shared by every cell, so each photo uses the same circle transform.
         options = new RequestOptions()
                .transform(new GlideCircleTransform(context));
    }

    @Override
    public int getCount() {
        // Gives six while entries remain past this page, otherwise the remainder. With 14 items,
        // pages 0 and 1 give 6 and page 2 gives 14 - 12 = 2. With exactly 12 items, page 1 gives
        // 12 - 6 = 6.
        return beanList.size() > (mIndex + 1) * 6 ? 6 :
                (beanList.size() - mIndex * 6);
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(mIndex * 6 + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in beanList, not the position within the page.
        return mIndex * 6 + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated and bound only when none can be reused, and its holder is kept in
            // the view's tag.
            convertView = View.inflate(context, R.layout.gv_daren_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position + mIndex * 6 maps the cell back to beanList, so cell 0 on page 2 shows entry
        // 12.
        Glide.with(context)
                .load(beanList.get(position + mIndex * 6).getPhotoUrl())
                .transition(new DrawableTransitionOptions().crossFade())//渐变
                .apply(options)
                .into(viewHolder.ivMasterTou);
        viewHolder.tvNameTou.setText(beanList.get(position + mIndex * 6).getDaRenNickName());
        viewHolder.tvNameZhiye.setText(Base64Util.jie(beanList.get(position + mIndex * 6).getDaRenLabel()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_master_tou)
        ImageView ivMasterTou;
        @BindView(R.id.tv_name_tou)
        TextView tvNameTou;
        @BindView(R.id.tv_name_zhiye)
        TextView tvNameZhiye;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
