/*
 * Shows a grid of image paths received in the "imgList" intent extra and opens a full-screen pager
 * on the tapped one. setup wires the back arrow, enlarges its touch area, then calls getData.
 * getData fills mPicList, hands it to the grid adapter and registers the item-click listener. The
 * same list object feeds both the adapter and the viewer, so a grid position indexes the same
 * image in both.
 */
package com.weltetor.ui.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.weltetor.R;
import com.weltetor.adapter.SeeMorePicAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.widget.ExpandViewRect;

import java.util.ArrayList;
import java.util.List;

public class SeeMorePicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_see_more_pic_back_arrow)
    ImageView iv_see_more_pic_back_arrow;
    @BindView(R.id.gridView1)
    GridView gridView1;
    /**
     * Single backing list for the grid and the pager; replacing it only in one place would
     * misalign positions.
     */
    private List<String> mPicList;
    private SeeMorePicAdapter seeMorePicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_more_pic;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_see_more_pic_back_arrow);
        ExpandViewRect.expandViewTouchDelegate(iv_see_more_pic_back_arrow, 10, 10, 10, 10);
        getData();
    }
    private void getData(){
        mPicList=new ArrayList<>();
        if (getIntent()!=null){
            mPicList.addAll(getIntent().getStringArrayListExtra("imgList"));
        }
        seeMorePicAdapter=new SeeMorePicAdapter(this);
        seeMorePicAdapter.setData(mPicList);
        gridView1.setAdapter(seeMorePicAdapter);
        seeMorePicAdapter.notifyDataSetChanged();
        // The tapped position becomes the pager's start index; downloads are enabled and fault_pic
        // is the placeholder.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //看大图
                    PictureConfig config=new PictureConfig.Builder()
                            .setListData(mPicList)
                            .setPosition(position)
                            .needDownload(true)
                            .setPlacrHolder(R.drawable.fault_pic)
                            .build();
                    ImagePagerNewActivity.startActivity(SeeMorePicActivity.this,config);


            }
        });
    }

    /**
     * Only the back arrow is registered, so any other id falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_see_more_pic_back_arrow:
                onBackPressed();
                break;
        }
    }
}
