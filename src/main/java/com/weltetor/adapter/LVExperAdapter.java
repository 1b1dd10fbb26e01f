/*
 * Shows a fixed list of products in a ListView. Each row inflates lv_productson_item once and
 * keeps its views in a ViewHolder stored as the row's tag. Every getView call then refills the
 * price, name, theme and area text and loads the product image through Glide with rounded corners.
 * The constructor keeps the caller's list by reference, so later changes to that list show only
 * after the list is redrawn.
 */
package com.weltetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.weltetor.R;
import com.weltetor.domain.ExperienceBean;
import com.weltetor.utils.GlideRoundTransform;

import java.util.List;

/**
 * description:产品适配器
 */
public class LVExperAdapter extends BaseAdapter {
	private final Context context;
	private final List<ExperienceBean.ProductVoListBean> datas;

	public LVExperAdapter(Context context, List<ExperienceBean.ProductVoListBean> productVoListBeans) {
		this.context = context;
		this.datas = productVoListBeans;
	}

	@Override
	public int getCount() {
		return datas.size() > 0 ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled convertView already carries its holder as its tag, so inflation and view
		// lookup happen only for new rows.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_productson_item,
					null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The price is shown after a ￥ sign; for example, price 99 shows as ￥99.
		viewHolder.tvJiage.setText("￥" + datas.get(position).getPrice());
		viewHolder.tvMiaoshu.setText(datas.get(position).getProductName());
		viewHolder.tvSheying.setText(datas.get(position).getThemeName());
		viewHolder.tvWeizhi.setText(datas.get(position).getAreaName());
		final RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context));
		// Glide clears any earlier request on this ImageView, so a recycled row does not keep the
		// image of its old item.
		Glide.with(context).load(datas.get(position).getProductUrl())
				.transition(new DrawableTransitionOptions().crossFade())
				.apply(options)
				.into(viewHolder.ivProductsonItem);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_productson_item)
		ImageView ivProductsonItem;
		@BindView(R.id.tv_sheying)
		TextView tvSheying;
		@BindView(R.id.tv_weizhi)
		TextView tvWeizhi;
		@BindView(R.id.tv_miaoshu)
		TextView tvMiaoshu;
		@BindView(R.id.tv_jiage)
		TextView tvJiage;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
