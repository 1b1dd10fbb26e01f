/*
 * Supplies the product-type rows of a filter popup. Each row shows an item's display name from a
 * final list passed in at construction. Rows are recycled through convertView, and the TextView is
 * looked up by id on every bind. Unlike the theme adapter, getCount reads the list size directly,
 * so the list must be non-null.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetor.R;
import com.weltetor.domain.MyGoodsTypeBean;

import java.util.List;

/**
 * description:我的商品筛选弹窗里的商品类型列表
 */
public class PopupWindowAdapter extends BaseAdapter {
    private final Activity context;
    private final List<MyGoodsTypeBean.DataBean.XyTypeDictionarysBean> datas;

    public PopupWindowAdapter(Activity context, List<MyGoodsTypeBean.DataBean.XyTypeDictionarysBean> datas) {
        this.context = context;
        this.datas = datas;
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.popupwindow_item, null);
        }
        // The id lookup runs on each bind, including for recycled rows, because no holder is
        // cached in the row's tag. The status popup uses the same row layout and text id.
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_popup_item);
        tvName.setText(datas.get(position).getItemName());
        return convertView;
    }
}
