/*
 * Feeds ExperienceCommentsBean entries to a list widget through BaseAdapter, inflating
 * item_comment_listview for each comment row. getCount and getItem accept a null list, and rows
 * are reused by keeping a CommentListViewAdapter.ViewHolder in each view's tag. getView fills the
 * name, date, linkified text and avatar, then passes any images to initInfoImages. initInfoImages
 * sets a MyGridView's column count from the image count and attaches a new CommentGridViewAdapter.
 * A tap on an image opens ImagePagerNewActivity over all of that comment's image URLs, starting at
 * the tapped one.
 */
package com.weltetor.adapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.weltetor.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceCommentAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater mInflater;
    private List<ExperienceCommentsBean> list;
    private int wh;
    private CommentGridViewAdapter nearByInfoImgsAdapter;

    public ExperienceCommentAdapter(Activity context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        int width = (HxUtils.getScreenWidth(context));
        // Tile width is a third of the screen width left after Dp2Px(context, 99), with integer
        // division: 1080 and 297 give 261.
        wh = (width - HxUtils.Dp2Px(context, 99)) / 3;
    }


    public List<ExperienceCommentsBean> getList() {
        return list;
    }

    public void setList(List<ExperienceCommentsBean> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows appear before setList has been called.
        return list == null ? 0 : list.size();
    }


    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null ? null : position;
    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The holder type is CommentListViewAdapter.ViewHolder, not the nested class below. The
        // tag written on inflation and the cast on reuse must agree on that type.
        CommentListViewAdapter.ViewHolder holder = null;
        if (list.size() == 0) {
            convertView = null;
        } else {
            // A null convertView means there is no row to reuse, so the layout is inflated and its
            // views are looked up once. Otherwise the holder saved in the tag is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_comment_listview, null);
                holder = new CommentListViewAdapter.ViewHolder();
                holder.headphoto = (ImageView) convertView.findViewById(R.id.info_iv_header);
                holder.disName = (TextView) convertView.findViewById(R.id.info_tv_name);
                holder.time = (TextView) convertView.findViewById(R.id.info_tv_time);
                holder.content = (TextView) convertView.findViewById(R.id.info_tv_content);
                holder.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
                holder.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
                convertView.setTag(holder);
            } else {
                holder = (CommentListViewAdapter.ViewHolder) convertView.getTag();
            }

            final ExperienceCommentsBean bean = list.get(position);
            String name = null;
            String time = null;
            String content = null;
            String headpath = null;
            // This stays null for a null bean, and the check below treats that like an empty list.
            List<ImgBeans> contentimage = null;
            if (bean != null) {
                name = bean.getCustNc();
                time = bean.getCommentDate();
                content = bean.getComment();
                headpath = bean.getCustImgUrl();
                contentimage = bean.getImgBeans();
            }

            if (name != null && !name.equals("")) {
                holder.disName.setText(name);
            } else {
                holder.disName.setText("");
            }
            // Both branches set rl4's visibility because a reused row may still carry the previous
            // comment's images.
            if (contentimage != null && contentimage.size() > 0) {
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
                // Linkify makes web URLs in the text clickable, and it needs the text to be set
                // first.
                Linkify.addLinks(holder.content, Linkify.WEB_URLS);
            } else {
                holder.content.setText("");
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.headimage1);
            // Glide cancels any earlier load into this reused ImageView and shows headimage1 while
            // the avatar loads.
            Glide.with(context)
                    .load(headpath)
                    .apply(options)
                    .into(holder.headphoto);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView headphoto;
        TextView disName;
        TextView time;
        TextView content;
        RelativeLayout rl4;
        MyGridView gv_images;
    }

    /**
     * Returns early on a null or empty list. Otherwise the URL list and grid adapter are rebuilt
     * each time a row is bound.
     */
    public void initInfoImages(MyGridView gv_images, final List<ImgBeans> imgspath) {
        if (imgspath != null && imgspath.size() > 0) {
            final ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < imgspath.size(); i++) {
                list.add(imgspath.get(i).getImgUrl());
            }
            int width = 0;
            // One image gets one column, 2 or 4 images get two (a 2×1 or 2×2 block), and 3 or 5 to
            // 9 images get three. width likewise spans one, two or three wh tiles with 2dp gaps.
            // Any other count leaves the grid's previous column count in place.
            switch (imgspath.size()) {
                case 1:
                    width = wh;
                    gv_images.setNumColumns(1);

                    break;
                case 2:
                case 4:
                    width = wh * 2 + HxUtils.Dp2Px(context, 2);
                    gv_images.setNumColumns(2);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    width = wh * 3 + HxUtils.Dp2Px(context, 2) * 2;
                    gv_images.setNumColumns(3);

                    break;

                default:
                    break;

            }
            // Resets the grid to full width and content height, replacing whatever params it had
            // from the layout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_images.setLayoutParams(lp);
            // A new CommentGridViewAdapter is made per bind, and nearByInfoImgsAdapter is
            // overwritten by each later bind.
            nearByInfoImgsAdapter = new CommentGridViewAdapter(context);
            nearByInfoImgsAdapter.setList(list);
            gv_images.setAdapter(nearByInfoImgsAdapter);

            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // position is the tapped grid position, which matches the index in list, because
                    // both follow imgspath order.
                    PictureConfig config = new PictureConfig.Builder().setListData(list).setPosition(position).needDownload(true).setPlacrHolder(R.drawable.fault_pic).build();
                    ImagePagerNewActivity.startActivity(context, config);
                }
            });
        }
    }

}
