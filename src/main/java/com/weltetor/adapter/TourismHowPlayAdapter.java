/*
 * Shows the themes and labels as one mixed list, themes first and labels after them. setData
 * stores both lists and rebuilds one combined list, which drives count, view type and binding. A
 * theme row shows only its name. A label row shows its name plus a mark when the mark is not
 * empty. Tapping any row opens QinSonActivityM with the row's position and both original lists.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetor.R;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.ui.detailsinfo.QinSonActivityM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TourismHowPlayAdapter extends BaseAdapter {
    private Context context;
    private List<ThemeListBean> mThemeData = new ArrayList<>();//主题数据源
    private List<LabelListBean> mLabelData = new ArrayList<>();//标签数据源
    /**
     * Raw list of both bean types; the row type is decided by instanceof, not by index ranges.
     */
    private List data = new ArrayList();//综合数据源

    /**
     * TYPE_A is a theme row and TYPE_B a label row; together they match the count of 2 returned by
     * getViewTypeCount.
     */
    private static final int TYPE_A = 0;

    private static final int TYPE_B = 1;

    public TourismHowPlayAdapter(Context context) {

        this.context = context;

    }

    /**
     * Replaces data with the given themes and labels, as it replaces mThemeData and mLabelData.
     */
    public void setData(List<ThemeListBean> mThemeData, List<LabelListBean> mLabelData) {
        this.mThemeData = mThemeData;
        this.mLabelData = mLabelData;
        // Reuses the same combined list and appends themes before labels, so with 3 themes and 2
        // labels positions 0–2 are themes and 3–4 are labels. A null argument makes addAll throw.
        data.clear();
        data.addAll(mThemeData);
        data.addAll(mLabelData);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An object that is neither a theme nor a label is treated as a theme row.
        int type = TYPE_A;
        if (data.get(position) instanceof ThemeListBean) {
            type = TYPE_A;
        } else if (data.get(position) instanceof LabelListBean) {
            type = TYPE_B;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Object item = data.get(position);
        final int type = getItemViewType(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Both row types share one layout, so a recycled view fits either type; only the
            // visibility and text of themeTag differ.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_theme_list, parent, false);
            viewHolder.theme = convertView.findViewById(R.id.tv_theme);
            viewHolder.themeTag = convertView.findViewById(R.id.tv_theme_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //主题，标签跳转
        viewHolder.theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case TYPE_A:
                        //跳转主题
                        Intent intent = new Intent(context, QinSonActivityM.class);
                        intent.putExtra("position", position);
                        intent.putExtra("themeList", (Serializable) mThemeData);
                        intent.putExtra("labelList", (Serializable) mLabelData);
                        context.startActivity(intent);
                        break;
                    case TYPE_B:
                        //跳转标签
                        Intent intent1 = new Intent(context, QinSonActivityM.class);
                        intent1.putExtra("position", position);
                        intent1.putExtra("themeList", (Serializable) mThemeData);
                        intent1.putExtra("labelList", (Serializable) mLabelData);
                        context.startActivity(intent1);
                        break;
                }


            }
        });
        switch (type) {
            case TYPE_A:
                ThemeListBean themeListBean = (ThemeListBean) item;
                viewHolder.theme.setText(themeListBean.getThemeName());
                viewHolder.themeTag.setVisibility(View.GONE);
                break;
            case TYPE_B:
                LabelListBean labelListBean = (LabelListBean) item;
                viewHolder.theme.setText(labelListBean.getLabelName());
                // The label mark must not be null. The else branch hides the tag again, because a
                // recycled view may still show a mark from its earlier row.
                if (!labelListBean.getLabelMark().isEmpty()) {
                    viewHolder.themeTag.setVisibility(View.VISIBLE);
                    viewHolder.themeTag.setText(labelListBean.getLabelMark());

                } else {
                    viewHolder.themeTag.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }


    //优化ListView
    private static class ViewHolder {
        TextView theme;
        TextView themeTag;
    }
}
