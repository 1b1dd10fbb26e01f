/*
 * Shows the photo entries passed in the intent as a grid, loading each image by URL with Glide and
 * a cross-fade. The list is read once in onCreate and then used by the inner adapter. The adapter
 * relies on each grid cell layout being an ImageView itself. The back arrow simply finishes the
 * screen.
 */
package com.weltetor.ui.detailsinfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weltetor.R;
import com.weltetor.domain.GotoPhotoBean;
import com.weltetor.utils.ImmersiveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人的游学相册：达人主页传来的全部照片（extra "listBean"）排成网格
 */
public class ShowPhotoActivity extends AppCompatActivity {

    @BindView(R.id.gv_show_photo)
    GridView gvShowPhoto;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    private List<GotoPhotoBean.QueryDaRenActivityPhotoListBean> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
        ImmersiveUtils.myStatusBar(this);
        listBean = (List<GotoPhotoBean.QueryDaRenActivityPhotoListBean>) getIntent().getSerializableExtra("listBean");
        // Without the extra the list becomes empty, so the adapter reports zero cells instead of
        // failing on null.
        if (listBean == null) {
            listBean = new ArrayList<>();
        }
        gvShowPhoto.setAdapter(new PhotoAdapter());
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused as they are; Glide replaces any earlier request on the
            // same ImageView, so a reused cell does not keep the previous photo once loading
            // finishes.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_show_photo, parent, false);
            }
            Glide.with(ShowPhotoActivity.this)
                    .load(listBean.get(position).getImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into((ImageView) convertView);
            return convertView;
        }
    }
}
