/*
 * Backs an image grid for a new product: one cell per chosen image, each with a delete button,
 * plus one trailing add cell. mImg gives the shown images and mImgUploadList runs in parallel at
 * the same indexes, so deleting a cell removes the same index from both. The add cell's image is
 * hidden once nine or more images are present, which caps picking from the grid.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class NewProImgAdapter extends BaseAdapter {
    private List<String> mImg = new ArrayList<>();
    /**
     * Parallel to mImg: the entry at index i belongs to the image at index i, and delete relies on
     * that to remove the right pair.
     */
    private List<String> mImgUploadList = new ArrayList<>();
    private Context context;
    private Bitmap bitMap;
    private static final int TYPE_A = 0;

    /**
     * 自定义Item的类型
     */
    private static final int TYPE_B = 1;


    public NewProImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores both lists by reference and does not notify, so the caller should refresh the grid
     * afterwards. Deletes made here also change the caller's lists.
     */
    public void setData(List<String> mImg, List<String> mImgUpload) {
        this.mImg = mImg;
        this.mImgUploadList = mImgUpload;
    }

    public List<String> getmImg() {
        return mImg;
    }

    public List<String> getmImgUploadList() {
        return this.mImgUploadList;
    }

    @Override
    public int getCount() {
        // One extra cell is added for the add button, e.g. three images give four cells, and a
        // null list gives just the add cell.
        return mImg != null ? mImg.size() + 1 : 1;

    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell, so only image positions yield a path.
        return mImg != null && TYPE_B != getItemViewType(position) ? mImg.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, or every position when the list is null or empty, is the add cell.
        // With three images, positions 0 to 2 are TYPE_A and position 3 is TYPE_B.
        return mImg != null && !mImg.isEmpty() && position != mImg.size() ? TYPE_A : TYPE_B;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Since getViewTypeCount is 2, a recycled convertView always comes from the same type, so
        // its tag holds the matching holder fields.
        if (convertView == null) {
            holder = new ViewHolder();
            if (getItemViewType(position) == TYPE_A) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_newpro_picnormal, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img_comment);
                holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_newpro_piclast, null);
                holder.img = (ImageView) convertView.findViewById(R.id.select_img);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getItemViewType(position) == TYPE_A) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.fault_pic);
            options.transform(new GlideRoundTransform(context, 5));
            Glide.with(context)
                    .load(mImg.get(position))
                    .apply(options)
                    .into(holder.img);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists to keep them paired, then redraws;
                    // the next cells shift down and the add cell moves up one place.
                    mImg.remove(position);
                    mImgUploadList.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // At nine or more images the add image is hidden, e.g. with 9 images the tenth cell
            // shows nothing to tap.
            if (mImg != null && mImg.size() >= 9) {
                holder.img.setVisibility(View.GONE);
            } else {
                holder.img.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView img;
        ImageView delete;
    }
}
