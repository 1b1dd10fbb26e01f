/*
 * Supplies one text row per string for a popup list, inflated from item_pop_text and drawn red at
 * the selected index and black everywhere else.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetor.R;

/**
 * 添加行程页的交通方式下拉列表。selected 为选中的行（-1 为没有选中），选中的行用红字显示。
 */
public class AddRouteTransportAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Row index drawn in red; -1, or any value outside 0 to getCount-1, matches no row, so every
     * row stays black.
     */
    private int selected;
    private String[] items;

    public AddRouteTransportAdapter(Activity context, int selected, String[] items) {
        this.context = context;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list instead of a crash.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_text, parent, false);
        }
        // The cast relies on the root of item_pop_text being a TextView itself.
        TextView tv = (TextView) convertView;
        tv.setText(items[position]);
        tv.setTextColor(context.getResources().getColor(position == selected ? R.color.red : R.color.black));
        return convertView;
    }
}
