/*
 * Shows product comments in a list, each row with the commenter's avatar, name, time, linkified
 * text and an optional grid of picture thumbnails. setList supplies the comments without notifying
 * the list, so callers refresh it themselves. getView fills a cached holder per row. When a
 * comment has pictures, initInfoImages gives the grid a fresh thumbnail adapter, and tapping a
 * thumbnail opens the pictures in ImagePagerNewActivity.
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
import com.weltetor.domain.ImgBeans;
import com.weltetor.domain.ProductCommentsBean;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.utils.HxUtils;
import com.weltetor.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("static-access")
public class CommentListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ProductCommentsBean> list;
    private Activity context;
    /**
     * Width in pixels of one thumbnail, computed once in the constructor.
     */
    private int wh;

    private CommentImgRecycleAdapter madapter;//图片适配器
    private CommentGridViewAdapter nearByInfoImgsAdapter;

    public CommentListViewAdapter(Activity context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        // Splits the screen width, less 33 dp times three, into three columns with integer
        // division. Example: on a 1080 px screen where 99 dp is 297 px, (1080 - 297) / 3 = 261.
        wh = (HxUtils.getScreenWidth(context) - HxUtils.Dp2Px(context, 33 * 3)) / 3;
    }

    public List<ProductCommentsBean> getList() {
        return list;
    }

    public void setList(List<ProductCommentsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so no rows are requested before setList.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // With an empty list no view is built and null is returned. getView needs a non-null list,
        // since it calls size on it.
        View view = null;
        if (list.size() != 0) {
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_comment_listview,
                        null);
                mViewHolder.headphoto = (ImageView) convertView
                        .findViewById(R.id.info_iv_header);
                mViewHolder.disName = (TextView) convertView
                        .findViewById(R.id.info_tv_name);
                mViewHolder.time = (TextView) convertView
                        .findViewById(R.id.info_tv_time);
                mViewHolder.content = (TextView) convertView
                        .findViewById(R.id.info_tv_content);
                mViewHolder.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
                mViewHolder.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // A null entry leaves every field null and the picture list empty, which clears the
            // row below.
            ProductCommentsBean mNearbyInfoEntity = list.get(position);//list中一条评论
            String name = null;
            String time = null;
            String content = null;
            String headpath = null;
            List<ImgBeans> contentimage = new ArrayList<>();//存放图片路径
            if (mNearbyInfoEntity != null) {
                name = mNearbyInfoEntity.getCustNc();
                time = mNearbyInfoEntity.getCommentDate();
                content = mNearbyInfoEntity.getComment();
                headpath = mNearbyInfoEntity.getCustImgUrl();
                // Replaces the empty default with the bean's list, which must not be null because
                // its size is checked next.
                contentimage = mNearbyInfoEntity.getImgBeans();

            }
            // A null or empty name, time or content empties the recycled view's text.
            if (name != null && !name.equals("")) {
                mViewHolder.disName.setText(name);
            } else {
                mViewHolder.disName.setText("");
            }
            // Rows are recycled, so the picture area is hidden explicitly when a comment has no
            // pictures.
            if (contentimage.size() > 0) {//如果集合不为空，把图片赋值图片
                mViewHolder.rl4.setVisibility(View.VISIBLE);
                initInfoImages(mViewHolder.gv_images, contentimage);
            } else {
                mViewHolder.rl4.setVisibility(View.GONE);
            }

            if (time != null && !time.equals("")) {
                mViewHolder.time.setText(time);

            } else {
                mViewHolder.time.setText("");
            }
            if (content != null && !content.equals("")) {
                mViewHolder.content.setText(content);
                // Makes web addresses in the comment text clickable.
                Linkify.addLinks(mViewHolder.content, Linkify.WEB_URLS);
            } else {
                mViewHolder.content.setText("");
            }
            // A new options object for each row sets the placeholder shown until the avatar loads.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.headimage1);
            Glide.with(context)
                    .load(headpath)
                    .apply(options)
                    .into(mViewHolder.headphoto);
            view = convertView;
        }
        return view;
    }



    /**
     * 生成该条说说的图片布局
     */
    public void initInfoImages(MyGridView gv_images, List<ImgBeans> imgspath) {
        // Collects the URLs in order, so grid position i matches picture i in the viewer.
        final ArrayList<String> listImg = new ArrayList<String>();
        for (int i = 0; i < imgspath.size(); i++) {
            listImg.add(imgspath.get(i).getImgUrl());
        }
        int imgWidth = 0;
        // Every count from 1 to 9 uses three columns and a width of one, two or three thumbnails
        // plus 2 dp gaps. A count of 0 or above 9 keeps the width at 0 and leaves the columns as
        // they were. Example: 2 pictures give 261 * 2 plus 2 dp.
        switch (imgspath.size()) {//集合长度
            case 0:
                break;

            //1 图
            case 1:
                imgWidth = wh;
                gv_images.setNumColumns(3);
                break;

            //2 4 图
            case 2:
            case 4:
                imgWidth = wh * 2 + HxUtils.Dp2Px(context, 2);
                gv_images.setNumColumns(3);
                break;

            //3 5 6 7 8 9 图
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                imgWidth = wh * 3 + HxUtils.Dp2Px(context, 2) * 2;
                gv_images.setNumColumns(3);
                break;


        }
        // Replaces any earlier layout params with wrap_content in both directions.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gv_images.setLayoutParams(lp);
        // Each bind builds a new grid adapter, replacing the one from the row's previous comment.
        nearByInfoImgsAdapter = new CommentGridViewAdapter(context);
        nearByInfoImgsAdapter.setList(listImg);
        gv_images.setAdapter(nearByInfoImgsAdapter);
        nearByInfoImgsAdapter.notifyDataSetChanged();
        //点击事件
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // Opens the viewer at the tapped position over the full URL list, with downloading
                // enabled and fault_pic as placeholder.
                PictureConfig mPictureConfig = new PictureConfig.Builder()
                        .setListData(listImg)
                        .setPosition(position)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.fault_pic)
                        .build();

                ImagePagerNewActivity.startActivity(
                        context,mPictureConfig);

            }

        });


    }

    /**
     * Views looked up once at inflation and stored as the row's tag.
     */
    static class ViewHolder {
        ImageView headphoto;
        TextView disName;
        TextView time;
        TextView content;
        RelativeLayout rl4;
        MyGridView gv_images;
    }

}
