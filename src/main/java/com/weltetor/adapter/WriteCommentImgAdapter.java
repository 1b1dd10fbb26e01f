/*
 * Shows the images chosen for a review in a grid, followed by one extra cell for adding more.
 * setData hands in the selected LocalMedia list, and getmImg returns that same list after any
 * deletions. Each image cell decodes its compressed file and has a delete button that removes the
 * image from the list and refreshes the grid. The add cell is hidden once nine images are present.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.weltetor.R;

import java.util.ArrayList;
import java.util.List;

//评价图片添加的adapter
public class WriteCommentImgAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> mImg = new ArrayList<>();

    private Bitmap bitMap;
    private static final int TYPE_A = 0;

    private static final int TYPE_B = 1;

    public WriteCommentImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so deletions made here also change that list.
     */
    public void setData(List<LocalMedia> mImg) {
        this.mImg = mImg;
    }

    public List<LocalMedia> getmImg() {
        return mImg;
    }

    @Override
    public int getCount() {
        // One extra slot for the add cell, so 3 images give 4 cells and a null list still gives
        // the single add cell.
        return mImg != null ? mImg.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell, which has no LocalMedia behind it.
        return mImg != null && TYPE_B != getItemViewType(position) ? mImg.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images, positions 0–2 are image cells and position 3 is the add cell; an empty or
        // null list makes position 0 the add cell.
        return null != mImg && !mImg.isEmpty() && position != mImg.size() ? TYPE_A : TYPE_B;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The list view recycles views per view type, so a reused convertView already has the
            // layout and holder fields for this position's type.
            if (TYPE_A == getItemViewType(position)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_grid_img, null);
                viewHolder.img = convertView.findViewById(R.id.img_comment);
                viewHolder.delete = convertView.findViewById(R.id.delete);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.last_img_comment, null);
                viewHolder.img = convertView.findViewById(R.id.select_img);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (TYPE_A == getItemViewType(position)) {
            // Decodes the compressed file at full size; the bitMap field keeps only the bitmap
            // decoded last.
            bitMap = BitmapFactory.decodeFile(mImg.get(position).getCompressPath());
            viewHolder.img.setImageBitmap(bitMap);
            // Removing an item shifts the later images down one position, and notifyDataSetChanged
            // rebinds every cell with the new positions.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //在此删除图片
                    mImg.remove(position);
                    //删除item之后需要更新界面
                    notifyDataSetChanged();
                }
            });
        } else {
            // Hides the add cell once 9 or more images are selected.
            if (mImg != null && mImg.size() >= 9) {
                viewHolder.img.setVisibility(View.GONE);
            } else {
                viewHolder.img.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
        ImageView delete;
    }

}
