/*
 * Renders travel days as expandable groups, each with that day's modules as children plus one
 * trailing add row. groups and children are parallel lists indexed by group position, and
 * children.get(i) must exist for every day. A module delete is only reported to deleteListener,
 * which changes the data. A title edit happens in a dialog that writes the title into the day
 * bean, refreshes, and then tells EditListener.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetor.R;
import com.weltetor.domain.ModuleInfoListBean;
import com.weltetor.domain.TravelInfoListBean;

import java.util.List;

/**
 * 新建产品第三步行程内容：每一天是一组（第N天 + 当天标题 + 编辑），组下是当天的行程模块，
 * 最后多一行"添加行程"。模块行可删除；当天标题在对话框里改，点"保存"交给 EditListener。
 */
public class ExpandListViewAdapter extends BaseExpandableListAdapter {
    private Activity context;
    /**
     * Day beans, one per group, held by reference, so edits made here are visible to the caller.
     */
    private List<TravelInfoListBean> groups;
    /**
     * Modules per day, indexed like groups; both lists must keep the same length.
     */
    private List<List<ModuleInfoListBean>> children;
    private deleteListener mDeleteListener;
    private EditListener mEditListener;

    public ExpandListViewAdapter(Activity context, List<TravelInfoListBean> groups, List<List<ModuleInfoListBean>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    public void setOnDeleteClickListener(deleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnEditClickListener(EditListener listener) {
        this.mEditListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 模块数 + 1（最后一行"添加行程"）
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // For a day with 2 modules this returns 3: positions 0 and 1 are modules and position 2 is
        // the add row.
        return children.get(groupPosition).size() + 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The add row has no bean, so this returns null for it; callers check for null before
        // casting.
        return childPosition < children.get(groupPosition).size() ? children.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when a module is deleted, so they are not stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newpro_day, parent, false);
        }
        TextView tvDay = (TextView) convertView.findViewById(R.id.tv_day_number);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_day_title);
        TextView tvEdit = (TextView) convertView.findViewById(R.id.tv_edit_title);
        TravelInfoListBean day = groups.get(groupPosition);
        tvDay.setText("第" + day.getTravelNumber() + "天");
        tvTitle.setText(TextUtils.isEmpty(day.getTravelTitle()) ? "（未填写标题）" : day.getTravelTitle());
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupPosition is captured when the view is bound, so a refresh must follow any
                // change to groups before the next click.
                editTitle(groupPosition);
            }
        });
        return convertView;
    }

    /**
     * 编辑当天标题的对话框，点"保存"交给 EditListener
     */
    private void editTitle(final int groupPosition) {
        final TravelInfoListBean day = groups.get(groupPosition);
        final EditText etTitle = new EditText(context);
        etTitle.setId(R.id.et_day_title);
        etTitle.setHint("请填写当天标题");
        etTitle.setText(day.getTravelTitle());
        new AlertDialog.Builder(context)
                .setTitle("第" + day.getTravelNumber() + "天标题")
                .setView(etTitle)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bean is updated before the listener runs, so the listener already
                        // sees the new title in groups; an empty title is stored as is and shows
                        // the placeholder text.
                        day.setTravelTitle(etTitle.getText().toString());
                        notifyDataSetChanged();
                        if (mEditListener != null) {
                            mEditListener.onEditClick(groupPosition, etTitle.getText().toString());
                        }
                    }
                })
                .show();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newpro_module, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_module_title);
        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        // Same split as getChildrenCount: indexes below the module count are modules, and the last
        // index is the add row.
        if (childPosition < children.get(groupPosition).size()) {
            ModuleInfoListBean module = children.get(groupPosition).get(childPosition);
            tvTitle.setText(module.getListTitle());
            // Colour, delete visibility and click handler are set in both branches because
            // convertView may come from the other kind of row.
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        // Only the indexes are reported; removing the module and refreshing are up
                        // to the listener.
                        mDeleteListener.onDeleteClick(groupPosition, childPosition);
                    }
                }
            });
        } else {
            tvTitle.setText("+ 添加行程");
            tvTitle.setTextColor(context.getResources().getColor(R.color.red));
            tvDelete.setVisibility(View.GONE);
            // Clearing the handler stops a recycled module row's delete action from firing on the
            // add row.
            tvDelete.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, including the add row, so child clicks reach the list's child
        // click listener.
        return true;
    }

    public interface deleteListener {
        void onDeleteClick(int groupposition, int childposition);
    }

    public interface EditListener {
        void onEditClick(int groupposition, String text);
    }
}
