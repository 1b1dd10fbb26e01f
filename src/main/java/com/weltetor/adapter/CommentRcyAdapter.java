/*
 * Binds a list of ProductCommentsBean entries to RecyclerView rows inflated from
 * item_comment_listview, with one comment per row. setList must supply the data before the adapter
 * is used, because getItemCount and onCreateViewHolder read list directly. onBindViewHolder copies
 * the name, date, text and avatar into the row, and when the comment has images it passes them to
 * initInfoImages. initInfoImages fills the nested MyRecyclerView with a three-span grid backed by
 * a new CommentImgRecycleAdapter. A tap on a row goes to the listener from setOnItemClickLitener,
 * and a tap on an image opens ImagePagerNewActivity over that comment's image URLs.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.ImgBeans;
import com.weltetor.domain.ProductCommentsBean;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.utils.HxUtils;
import com.weltetor.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentRcyAdapter extends RecyclerView.Adapter<CommentRcyAdapter.ViewHolder> {
    private Activity context;
    private List<ProductCommentsBean> list;
    /**
     * Width of one image tile in pixels, computed once from the screen width when the adapter is
     * built.
     */
    private int wh;
    private CommentGridViewAdapter nearByInfoImgsAdapter;
    private CommentImgRecycleAdapter madapter;

    public CommentRcyAdapter(Activity context) {
        this.context = context;
        int width = (HxUtils.getScreenWidth(context));
        // Screen width minus Dp2Px(context, 99), split three ways with integer division: a width
        // of 1080 and a Dp2Px result of 297 give 783 / 3 = 261.
        wh = (width - HxUtils.Dp2Px(context, 99)) / 3;
    }

    public List<ProductCommentsBean> getList() {
        return list;
    }

    public void setList(List<ProductCommentsBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private OnItemClickLitener mOnItemClickLitener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = null;
        if (list.size() == 0) {
            viewHolder = null;
        } else {
            // Passing the parent with attachToRoot false lets the row's root layout params resolve
            // against viewGroup, while RecyclerView itself adds the view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_listview, viewGroup, false);
            viewHolder = new ViewHolder(view);

            // Views are looked up once per holder and cached on it, so binding a recycled holder
            // does no findViewById calls.
            viewHolder.headphoto = (ImageView) view.findViewById(R.id.info_iv_header);
            viewHolder.disName = (TextView) view.findViewById(R.id.info_tv_name);
            viewHolder.time = (TextView) view.findViewById(R.id.info_tv_time);
            viewHolder.content = (TextView) view.findViewById(R.id.info_tv_content);
            viewHolder.rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
            viewHolder.gv_images = (MyRecyclerView) view.findViewById(R.id.gv_images);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductCommentsBean bean = list.get(position);
        String name = null;
        String time = null;
        String content = null;
        String headpath = null;
        // The empty default covers a null bean, which then hides the image area below.
        List<ImgBeans> contentimage = new ArrayList<>();
        if (bean != null) {
            name = bean.getCustNc();
            time = bean.getCommentDate();
            content = bean.getComment();
            headpath = bean.getCustImgUrl();
            contentimage = bean.getImgBeans();
        }
        // A null or empty name empties the view's text.
        if (name != null && !name.equals("")) {
            holder.disName.setText(name);
        } else {
            holder.disName.setText("");
        }
        // rl4 wraps the image grid. Both branches set it because a recycled holder may still show
        // the previous row's images.
        if (contentimage.size() > 0) {
            holder.rl4.setVisibility(View.VISIBLE);
            initInfoImages(holder.gv_images, contentimage);
        } else {
            holder.rl4.setVisibility(View.GONE);
        }
        if (time != null && !time.equals("")) {
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }

        if (content != null && !content.equals("")) {
            holder.content.setText(content);
            // Linkify turns web URLs already in the view's text into clickable spans, so it must
            // run after setText.
            Linkify.addLinks(holder.content, Linkify.WEB_URLS);
        } else {
            holder.content.setText("");
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.headimage1);
        // Glide replaces any earlier request on this recycled ImageView and shows headimage1 until
        // the avatar has loaded.
        Glide.with(context)
                .load(headpath)
                .apply(options)
                .into(holder.headphoto);

        // The listener is read at bind time, so one set later only reaches rows bound after that.
        // The position passed on is the value captured when this row was bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headphoto;
        TextView disName;
        TextView time;
        TextView content;
        RelativeLayout rl4;
        MyRecyclerView gv_images;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * On every bind this copies the image URLs in imgspath order, picks a layout for the count and
     * installs a new CommentImgRecycleAdapter on gv_images.
     */
    public void initInfoImages(MyRecyclerView gv_images, final List<ImgBeans> imgspath) {
        final ArrayList<String> listImg = new ArrayList<>();
        for (int i = 0; i < imgspath.size(); i++) {
            listImg.add(imgspath.get(i).getImgUrl());
        }
        int width = 0;
        // Every count from 1 to 9 gets a three-span grid. width adds tiles and Dp2Px(context, 2)
        // gaps, so three tiles of 261 give 783 plus two gaps. A count outside 1 to 9 sets no
        // layout manager here, and gv_images keeps the one it had.
        switch (imgspath.size()) {
            case 1:
                width = wh;
                gv_images.setLayoutManager(new GridLayoutManager(context, 3));

                break;
            case 2:
            case 4:
                width = wh * 2 + HxUtils.Dp2Px(context, 2);
                gv_images.setLayoutManager(new GridLayoutManager(context, 3));
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                width = wh * 3 + HxUtils.Dp2Px(context, 2) * 2;

                gv_images.setLayoutManager(new GridLayoutManager(context, 3));

                break;

            default:
                break;

        }
        madapter = new CommentImgRecycleAdapter(context);
        madapter.setList(listImg);
        gv_images.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        // The index p reported by CommentImgRecycleAdapter becomes the pager's start position over
        // listImg, with downloading enabled and fault_pic as the placeholder.
        madapter.setOnItemClickLitener(new CommentImgRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int p) {
                PictureConfig config = new PictureConfig.Builder().setListData(listImg).setPosition(p).needDownload(true).setPlacrHolder(R.drawable.fault_pic).build();
                ImagePagerNewActivity.startActivity(context, config);
            }
        });
    }

}
