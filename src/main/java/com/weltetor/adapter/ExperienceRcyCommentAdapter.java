/*
 * Binds ExperienceCommentsBean entries to RecyclerView rows inflated from item_comment_listview,
 * with one comment per row. setList has to run before the adapter is used, because getItemCount
 * and onCreateViewHolder read list without a null check. onBindViewHolder fills the name, date,
 * linkified text and avatar, then hands any images to initInfoImages. initInfoImages lays them out
 * in a three-span grid inside the row's MyRecyclerView through a new CommentImgRecycleAdapter. Row
 * taps go to the listener from setOnItemClickLitener, and image taps open ImagePagerNewActivity at
 * the tapped image.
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
import com.weltetor.domain.ExperienceCommentsBean;
import com.weltetor.domain.ImgBeans;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.utils.HxUtils;
import com.weltetor.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceRcyCommentAdapter extends RecyclerView.Adapter<ExperienceRcyCommentAdapter.ViewHolder> {
    private Activity context;
    private List<ExperienceCommentsBean> list;
    /**
     * Pixel width of one image tile, fixed when the adapter is constructed.
     */
    private int wh;
    private CommentGridViewAdapter nearByInfoImgsAdapter;
    private CommentImgRecycleAdapter madapter;

    public ExperienceRcyCommentAdapter(Activity context) {
        this.context = context;
        int width = (HxUtils.getScreenWidth(context));
        // Integer division of the screen width less Dp2Px(context, 99): for 1080 and 297, (1080 -
        // 297) / 3 = 261.
        wh = (width - HxUtils.Dp2Px(context, 99)) / 3;
    }

    public List<ExperienceCommentsBean> getList() {
        return list;
    }

    public void setList(List<ExperienceCommentsBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they describe the slot rather than the comment in it.
        return i;
    }

    private OnItemClickLitener mOnItemClickLitener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = null;
        if (list.size() == 0) {
            viewHolder = null;
        } else {
            // With attachToRoot false, the parent only supplies layout params for the row root,
            // and RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_listview, viewGroup, false);
            viewHolder = new ViewHolder(view);

            // Each view is found once here and kept on the holder for every later bind.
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
        final ExperienceCommentsBean bean = list.get(position);
        String name = null;
        String time = null;
        String content = null;
        String headpath = null;
        // An empty list is the default for a null bean and leads to the image area being hidden.
        List<ImgBeans> contentimage = new ArrayList<>();
        if (bean != null) {
            name = bean.getCustNc();
            time = bean.getCommentDate();
            content = bean.getComment();
            headpath = bean.getCustImgUrl();
            contentimage = bean.getImgBeans();
        }
        // Null or empty values empty the view's text.
        if (name != null && !name.equals("")) {
            holder.disName.setText(name);
        } else {
            holder.disName.setText("");
        }
        // rl4 holds the image grid. Setting it in both branches clears images left over from the
        // row this holder showed before.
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
            // Linkify works on the text already set, turning web URLs into clickable links.
            Linkify.addLinks(holder.content, Linkify.WEB_URLS);
        } else {
            holder.content.setText("");
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.headimage1);
        // A new Glide request replaces any pending one on this recycled ImageView, with headimage1
        // shown until the avatar loads.
        Glide.with(context)
                .load(headpath)
                .apply(options)
                .into(holder.headphoto);

        // The click listener is attached only if one is set when the row is bound. The position
        // passed on is the one captured at that bind.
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
     * Copies the image URLs in order, chooses the grid by count and installs a new
     * CommentImgRecycleAdapter on gv_images each time a row is bound.
     */
    public void initInfoImages(MyRecyclerView gv_images, final List<ImgBeans> imgspath) {
        final ArrayList<String> listImg = new ArrayList<>();
        for (int i = 0; i < imgspath.size(); i++) {
            listImg.add(imgspath.get(i).getImgUrl());
        }
        int width = 0;
        // Counts 1 to 9 all get a three-span grid. width sums tiles and Dp2Px(context, 2) gaps, so
        // two images give 2 × 261 plus one gap. Other counts set no layout manager here, and
        // gv_images keeps its current one.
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
        // The tapped index p from CommentImgRecycleAdapter is the pager's start position over
        // listImg, with download on and fault_pic as the placeholder.
        madapter.setOnItemClickLitener(new CommentImgRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int p) {
                PictureConfig config = new PictureConfig.Builder().setListData(listImg).setPosition(p).needDownload(true).setPlacrHolder(R.drawable.fault_pic).build();
                ImagePagerNewActivity.startActivity(context, config);
            }
        });
    }

}
