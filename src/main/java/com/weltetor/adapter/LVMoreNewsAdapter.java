/*
 * Lists news messages with title, creation date and content in each row. setData swaps in a new
 * list and refreshes straight away. Rows hold their TextViews in a ViewHolder that Butter Knife
 * binds once and that is kept as the view tag.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltetor.R;
import com.weltetor.domain.MoreNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:达人消息列表适配器（标题、日期、内容）
 */
public class LVMoreNewsAdapter extends BaseAdapter {
    private final Activity context;
    /**
     * Starts empty, so getCount works before setData is called.
     */
    private List<MoreNewsBean.MessageListBean> datas = new ArrayList<>();

    public LVMoreNewsAdapter(Activity context) {
        this.context = context;
    }

    //设置数据并刷新
    public void setData(List<MoreNewsBean.MessageListBean> messageList) {
        // Kept by reference; the list must not be null, since getCount calls size on it, so pass
        // an empty list for no messages.
        this.datas = messageList;
        notifyDataSetChanged();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the layout parameters on the row's XML root are not applied.
            convertView = View.inflate(context, R.layout.lv_more_news_item, null);
            // Binding happens once per inflated row, and reused rows take the holder from the tag.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvNewsItemTitle.setText(datas.get(position).getTitle());
        viewHolder.tvNewsItemDate.setText(datas.get(position).getCreateDate());
        viewHolder.tvNewsItemContent.setText(datas.get(position).getContent());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_date)
        TextView tvNewsItemDate;
        @BindView(R.id.tv_news_item_content)
        TextView tvNewsItemContent;

        ViewHolder(View view) {
            // Fills the three @BindView fields by id from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
