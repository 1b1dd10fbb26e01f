/*
 * Feeds a popup list of start-place entries, one text row per entry showing getAreaName, inflated
 * from item_pop_text.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetor.R;
import com.weltetor.domain.BaseAttributeBean;

import java.util.List;

/**
 * 新建产品第一步的下拉列表：出发地，每行显示 getAreaName()
 */
public class PopNewGoodsOneStartPlaceAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Held by reference; a null list gives zero rows, and later changes only show after
     * notifyDataSetChanged.
     */
    private List<BaseAttributeBean.DataBean.StartPlaceAreaListBean> list;

    public PopNewGoodsOneStartPlaceAdapter(Activity context, List<BaseAttributeBean.DataBean.StartPlaceAreaListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole bean rather than its name, so callers cast it back to read the chosen
        // start place.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the layout parameters; the root of
            // item_pop_text must be a TextView, as the cast below assumes.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_text, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getAreaName());
        return convertView;
    }
}
