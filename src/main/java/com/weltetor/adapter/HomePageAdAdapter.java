/*
 * Shows a list of banners in a ViewPager that can be swiped seemingly without end, and opens a
 * screen chosen by each banner's type when it is tapped. getCount reports a huge count whenever
 * there is data. instantiateItem folds the pager position back into the list, inflates an item,
 * loads its image with Glide and adds it to the container, and destroyItem removes it again.
 * setData only swaps the list reference.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.BannerListBean;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.homepage.BannerAdActivity;
import com.weltetor.ui.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdAdapter extends PagerAdapter{
    private Context mContext;
    private List<BannerListBean> mData;

    public HomePageAdAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    public void setData( List<BannerListBean> data) {
        this.mData = data;
    }

    /**
     * Any non-empty list reports Integer.MAX_VALUE pages. The real index comes from the modulo in
     * instantiateItem.
     */
    @Override
    public int getCount() {
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int finalPosition = position;
        // The guard skips the modulo on an empty list, which would divide by zero; with 3 banners,
        // position 7 maps to 7 % 3 = 1, the second banner.
        if(mData.size() != 0) {
            finalPosition = position % mData.size();
        }
        View  view = View.inflate(mContext, R.layout.fragment_homepage_ad_item, null);
        ImageView iv_homepage_ad = (ImageView) view.findViewById(R.id.iv_homepage_ad);
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(mData.get(finalPosition).getImgUrl()).apply(options.placeholder(R.drawable.fault_pic)).into(iv_homepage_ad);
        // A second copy is needed because finalPosition is reassigned, so the anonymous listener
        // cannot capture it directly.
        final int finalPosition1 = finalPosition;
        iv_homepage_ad.setOnClickListener(new View.OnClickListener() {
            // Type "1" opens the experience screen with its id and "2" opens a link screen with
            // its URL; any other value, not only "3", goes to the product detail screen.
            @Override
            public void onClick(View v) {
                //1专属好玩2普通专题3产品推荐
                if (mData.get(finalPosition1).getAppBannerType().equals("1")) {
                    Intent intent = new Intent(mContext, ExperienceInfoActivity.class);
                    intent.putExtra("ExperienceInfoId",mData.get(finalPosition1).getExperienceId());
                    mContext.startActivity(intent);
                }else if (mData.get(finalPosition1).getAppBannerType().equals("2")) {
                    Intent intent = new Intent(mContext, BannerAdActivity.class);
                    intent.putExtra("url",mData.get(finalPosition1).getGeneralLinkUrl());
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("proId", mData.get(finalPosition1).getProductId());
                    mContext.startActivity(intent);
                }
            }
        });
        // The view is both added and returned, because isViewFromObject matches pages by identity
        // and destroyItem removes that same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
