/*
 * Shows destinations in a grid, one text cell per destination. Each cell shows the area name and
 * mirrors the bean's selected flag. The list starts empty and is replaced wholesale by setData,
 * which does not notify the grid, so a refresh has to be requested separately. Selection lives in
 * the data beans, not in the adapter, so moving the highlight means changing the beans' flags and
 * then refreshing.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetor.R;
import com.weltetor.domain.DestinationListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选页目的地网格：选中的一项红底白字。
 */
public class ScreenGridViewAdapter extends BaseAdapter {
    private Activity context;
    private List<DestinationListBean> mData = new ArrayList<>();

    public ScreenGridViewAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<DestinationListBean> data) {
        // Keeps the caller's list by reference, so later changes to it reach the grid. A null list
        // makes getCount report zero.
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen_gridview, parent, false);
        }
        TextView tv_screen_item = (TextView) convertView.findViewById(R.id.tv_screen_item);
        tv_screen_item.setText(mData.get(position).getAreaName());
        // The selected state is set on every bind so that a recycled cell does not keep the
        // previous position's highlight.
        tv_screen_item.setSelected(mData.get(position).isSelected());
        return convertView;
    }
}
