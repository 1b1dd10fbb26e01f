/*
 * Filter screen for tourism products by departure area, destination area and trip length. setup
 * builds the two grid adapters and a "不限" (no limit) entry for each list, then newData posts a
 * request for the screening conditions. On a success message the returned lists get that entry at
 * index 0, initview restores the previous choice from the static AppConstants fields, and both
 * grids are filled and sized. Taps on the grids and releases of the seek bar update the labels and
 * the pending ids mStartId, mDestinaId and mDayId. The confirm button writes those ids back to
 * AppConstants and leaves the screen; in a pending id, "-1" means no filter and is saved as an
 * empty string.
 */
package com.weltetor.ui.tourism;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.DestinationGridviewAdapter;
import com.weltetor.adapter.ScreenGridViewAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.DestinationListBean;
import com.weltetor.domain.ProductScreenBeen;
import com.weltetor.domain.StartPlaceAreaListBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.widget.ExpandViewRect;

import java.util.List;

public class SelectConditionActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.seekBar)
	SeekBar mSeekBar;
	@BindView(R.id.tv_select_goday)
	TextView tv_select_goday;
	@BindView(R.id.tv_select_arrive)
	TextView tv_select_arrive;
	@BindView(R.id.tv_select_setout)
	TextView tv_select_setout;
	@BindView(R.id.gv_arrive)
	GridView gv_arrive;
	@BindView(R.id.gv_setout)
	GridView gv_setout;
	@BindView(R.id.iv_screen_back_arrow)
	ImageView iv_screen_back_arrow;
	@BindView(R.id.reStart)
	TextView reStart;
	@BindView(R.id.btn_sure)
	Button btn_sure;
	@BindView(R.id.tv_expand_arrive)
	ImageView tv_expand_arrive;
	@BindView(R.id.tv_expand_destin)
	ImageView tv_expand_destin;
	@BindView(R.id.ll_expand_destin)
	LinearLayout ll_expand_destin;
	@BindView(R.id.ll_expand_arrive)
	LinearLayout ll_expand_arrive;
	/**
	 * Lists from the server response with the "不限" entry inserted at index 0; both stay null until
	 * a successful load, which reStart checks before touching them.
	 */
	private List<StartPlaceAreaListBean> mStartData;
	private List<DestinationListBean> mDestinationData;
	/**
	 * The "不限" entries, with areaId "-1", built in setup and inserted at the front of each list.
	 */
	private StartPlaceAreaListBean mStartBean;
	private DestinationListBean mDestinationBean;
	/**
	 * Pending selection ids, written to AppConstants only when the confirm button is pressed; "-1"
	 * or "" means no filter.
	 */
	private String mStartId="-1";
	private String mDestinaId="-1";
	private String mDayId="-1";
	private ProductScreenBeen proScreen;
	/**
	 * screenGridViewAdapter backs gv_arrive with the destination list; destinationGridViewAdapter
	 * backs gv_setout with the start list.
	 */
	private ScreenGridViewAdapter screenGridViewAdapter;
	private DestinationGridviewAdapter destinationGridViewAdapter;
	/**
	 * True while gv_setout is collapsed to its first three rows; tv_expand_destin toggles it and
	 * setListViewHeightBasedOnChildren reads it.
	 */
	private boolean isDestinaClick;
	/**
	 * The same flag for gv_arrive, toggled through tv_expand_arrive and read by
	 * setListViewHeightBasedOnChildren1.
	 */
	private boolean isArriveClick;
	/**
	 * Set by initview when the saved start or destination id is found in the loaded list; the
	 * saved choice is restored only when both are true.
	 */
	private boolean startTrue;
	private boolean destinTrue;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_condition;
	}
	
	@Override
	protected void setup(@Nullable Bundle savedInstanceState) {
		super.setup(savedInstanceState);
		ViewHelper.click(this,(iv_screen_back_arrow),reStart,btn_sure,tv_expand_arrive,tv_expand_destin,ll_expand_destin,ll_expand_arrive);
		ExpandViewRect.expandViewTouchDelegate(iv_screen_back_arrow,50,50,50,50);
		ExpandViewRect.expandViewTouchDelegate(tv_expand_arrive,50,20,20,20);
		ExpandViewRect.expandViewTouchDelegate(tv_expand_destin,50,20,20,20);
		seekBarListener();
		// The adapters and the two "不限" entries must exist before newData, because its success
		// callback fills the adapters and inserts the entries.
		screenGridViewAdapter = new ScreenGridViewAdapter(this);
		destinationGridViewAdapter= new DestinationGridviewAdapter(this);
		mStartBean =new StartPlaceAreaListBean();
		mDestinationBean =new DestinationListBean();
		mStartBean.setAreaId("-1");
		mStartBean.setAreaName("不限");
		mDestinationBean.setAreaId("-1");
		mDestinationBean.setAreaName("不限");
		newData();
		gridViewListener();
	}

	/**
	 * Loads the start and destination lists; everything that fills and sizes the grids happens
	 * inside the success callback.
	 */
	private void newData() {
		LoadNet.getDataPost("https://api.travel-demo.example/app/productCtrl/getScreeningCondition.do", this, new LoadNetHttp() {
			@Override
			public void success(String context) {
				proScreen=JSON.parseObject(context,ProductScreenBeen.class);
				// Only a response whose msg equals "请求成功。" fills the screen; with any other
				// message, as with the empty failure callback, the lists stay unset and the grids
				// get no adapter.
				if (proScreen.getMsg().equals("请求成功。")){
					mStartData=proScreen.getStartPlaceAreaList();
					mDestinationData=proScreen.getDestinationList();
					// Inserting the "不限" entry shifts every server item up by one, so index 0
					// means no filter in both grids and in the saved positions.
					mStartData.add(0,mStartBean);
					mDestinationData.add(0,mDestinationBean);
					// initview runs before the adapters get their data, so the selected flags it
					// sets on the beans show when the grids first draw.
					initview();
					// The thresholds count the inserted entry: with four columns, 12 items fill
					// three rows, so a 13th item shows the expand arrow and starts the grid
					// collapsed. The start list drives tv_expand_destin and isDestinaClick, the
					// destination list tv_expand_arrive and isArriveClick.
					if (mStartData.size()>12){
						tv_expand_destin.setVisibility(View.VISIBLE);
						isDestinaClick=true;
					}
					if (mDestinationData.size()>12){
						tv_expand_arrive.setVisibility(View.VISIBLE);
						isArriveClick=true;
					}
					screenGridViewAdapter.setData(mDestinationData);
					gv_arrive.setAdapter(screenGridViewAdapter);
					// Heights are set after setAdapter because the sizing methods return early
					// while the grid has no adapter, and they read the collapse flags set just
					// above.
					setListViewHeightBasedOnChildren1(gv_arrive);
					screenGridViewAdapter.notifyDataSetChanged();
					destinationGridViewAdapter.setData(mStartData);
					gv_setout.setAdapter(destinationGridViewAdapter);
					setListViewHeightBasedOnChildren(gv_setout);
					destinationGridViewAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void failure(String error) {
			
			}
		});
	}
	/**
	 * The saved positions are taken from where the saved ids are found in the new lists. A saved id
	 * of "" counts as found, at position 0. Unless both ids are found, everything is reset.
	 */
	private void initview() {
		// The loop does not stop at a match, so if an area id occurs twice the last index is kept.
		for (int i = 0; i < mStartData.size(); i++) {
			if (AppConstants.SELECT_SETOUT.equals(mStartData.get(i).getAreaId())||AppConstants.SELECT_SETOUT.equals("")){
				startTrue=true;
				AppConstants.SELECT_SETOUT_POS=AppConstants.SELECT_SETOUT.equals("")?0:i;
			}
		}
		for (int i = 0; i < mDestinationData.size(); i++) {
			if (AppConstants.SELECT_ARRIVE.equals(mDestinationData.get(i).getAreaId())||AppConstants.SELECT_ARRIVE.equals("")){
				destinTrue=true;
				AppConstants.SELECT_ARRIVE_POS=AppConstants.SELECT_ARRIVE.equals("")?0:i;
			}
		}

		// Example: a saved start id found at index 3 labels tv_select_setout with that item's
		// name, marks it selected and copies the id into mStartId, so confirming again without
		// changes keeps it.
		if (startTrue&&destinTrue){
			tv_select_setout.setText(mStartData.get(AppConstants.SELECT_SETOUT_POS).getAreaName());
			tv_select_arrive.setText(mDestinationData.get(AppConstants.SELECT_ARRIVE_POS).getAreaName());
			mStartId=AppConstants.SELECT_SETOUT;
			mDestinaId=AppConstants.SELECT_ARRIVE;
			mStartData.get(AppConstants.SELECT_SETOUT_POS).setSelected(true);
			mDestinationData.get(AppConstants.SELECT_ARRIVE_POS).setSelected(true);
			// Each day id maps to the same progress value and label that onStopTrackingTouch snaps
			// to, e.g. "5" restores progress 62 and label "5-6". An id outside "1" to "8" leaves
			// the seek bar, its label and mDayId as they were.
			if (AppConstants.SELECT_DAY.equals("-1")||AppConstants.SELECT_DAY.equals("")) {
				mSeekBar.setProgress(0);
				tv_select_goday.setText("不限");
				mDayId="-1";
			}else if (AppConstants.SELECT_DAY.equals("1")) {
				mSeekBar.setProgress(13);
				tv_select_goday.setText("1");
				mDayId="1";
			}else if (AppConstants.SELECT_DAY.equals("2")) {
				mSeekBar.setProgress(25);
				tv_select_goday.setText("2");
				mDayId="2";
			}else if (AppConstants.SELECT_DAY.equals("3")) {
				mSeekBar.setProgress(38);
				tv_select_goday.setText("3");
				mDayId="3";
			}else if (AppConstants.SELECT_DAY.equals("4")) {
				mSeekBar.setProgress(50);
				tv_select_goday.setText("4");
				mDayId="4";
			}else if (AppConstants.SELECT_DAY.equals("5")) {
				mSeekBar.setProgress(62);
				tv_select_goday.setText("5-6");
				mDayId="5";
			}else if (AppConstants.SELECT_DAY.equals("6")) {
				mSeekBar.setProgress(74);
				tv_select_goday.setText("7-8");
				mDayId="6";
			}else if (AppConstants.SELECT_DAY.equals("7")) {
				mSeekBar.setProgress(86);
				tv_select_goday.setText("9-10");
				mDayId="7";
			}else if (AppConstants.SELECT_DAY.equals("8")) {
				mSeekBar.setProgress(100);
				tv_select_goday.setText("10+");
				mDayId="8";
			}
		}else{
			reStart();
		}
	}
	
	/**
	 * Snaps the seek bar to one of nine stops when the user lets go, setting the day label and
	 * mDayId; onProgressChanged is empty, so the label changes only on release.
	 */
	private void seekBarListener() {
		//设置seekbar的滑动
		
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int seekProgress = mSeekBar.getProgress();
				
				// Bands and their stops: 0 to 12 go to 0 (no limit), 13 to 22 to 13, 23 to 32 to
				// 25, 33 to 42 to 38, 43 to 52 to 50, 53 to 62 to 62, 63 to 74 to 74, 75 to 88 to
				// 86, and 89 and up to 100. Example: releasing at 40 falls in 33 to 42, so the bar
				// jumps to 38, the label reads "3" and mDayId becomes "3".
				if (seekProgress < 13) {
					mSeekBar.setProgress(0);
					tv_select_goday.setText("不限");
					mDayId="-1";
				} else if (seekProgress >= 13 && seekProgress < 23) {
					mSeekBar.setProgress(13);
					tv_select_goday.setText("1");
					mDayId="1";
				} else if (seekProgress >= 23 && seekProgress < 33) {
					mSeekBar.setProgress(25);
					tv_select_goday.setText("2");
					mDayId="2";
				} else if (seekProgress >= 33 && seekProgress < 43) {
					mSeekBar.setProgress(38);
					tv_select_goday.setText("3");
					mDayId="3";
				} else if (seekProgress >= 43 && seekProgress < 53) {
					mSeekBar.setProgress(50);
					tv_select_goday.setText("4");
					mDayId="4";
				} else if (seekProgress >= 53 && seekProgress < 63) {
					mSeekBar.setProgress(62);
					tv_select_goday.setText("5-6");
					mDayId="5";
				} else if (seekProgress >= 63 && seekProgress < 75) {
					mSeekBar.setProgress(74);
					tv_select_goday.setText("7-8");
					mDayId="6";
				} else if (seekProgress >= 75 && seekProgress < 89) {
					mSeekBar.setProgress(86);
					tv_select_goday.setText("9-10");
					mDayId="7";
				} else if (seekProgress >= 83 && seekProgress < 100) {
					mSeekBar.setProgress(100);
					tv_select_goday.setText("10+");
					mDayId="8";
				} else if (seekProgress >= 100) {
					mDayId="8";
					mSeekBar.setProgress(100);
					tv_select_goday.setText("10+");
				}
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
	}
	
	/**
	 * Each tap labels the choice, stores its area id as pending, saves its position to
	 * AppConstants at once, and leaves only the tapped item selected before redrawing.
	 */
	private void gridViewListener() {
		
		//选择目的地的点击事件
		gv_arrive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv_select_arrive.setText(mDestinationData.get(position).getAreaName());
				// Tapping the "不限" entry gives areaId "-1", which confirm turns into an empty
				// string.
				mDestinaId=mDestinationData.get(position).getAreaId();
				AppConstants.SELECT_ARRIVE_POS=position;
				// Clearing every flag first leaves exactly one item selected in the grid.
				for (int i = 0; i < mDestinationData.size(); i++) {
					mDestinationData.get(i).setSelected(false);
				}
				mDestinationData.get(position).setSelected(true);
				screenGridViewAdapter.notifyDataSetChanged();
			}
		});
		
		//选择出发点的点击事件
		
		gv_setout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is saved immediately, before confirm; initview sets it again from
				// the saved id on the next load.
				AppConstants.SELECT_SETOUT_POS=position;
				tv_select_setout.setText(mStartData.get(position).getAreaName());
				mStartId=mStartData.get(position).getAreaId();
				for (int i = 0; i < mStartData.size(); i++) {
					mStartData.get(i).setSelected(false);
				}
				mStartData.get(position).setSelected(true);
				destinationGridViewAdapter.notifyDataSetChanged();
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			// When all three labels read "不限" the saved filter is cleared; otherwise each "-1"
			// pending id becomes "" and the three ids are saved. Either way the screen then closes
			// through onBackPressed.
			case R.id.btn_sure:
				//确定
				if (tv_select_arrive.getText().toString().equals("不限")&&tv_select_setout.getText().toString()
						.equals("不限")&&tv_select_goday.getText().toString().equals("不限")){
					AppConstants.SELECT_ARRIVE="";
					AppConstants.SELECT_SETOUT="";
					AppConstants.SELECT_SETOUT_POS=0;
					AppConstants.SELECT_ARRIVE_POS=0;
					AppConstants.SELECT_DAY="";
				}else{
					// With "-1" turned into "" here, this path never saves "-1", and initview
					// treats a saved "" as the "不限" entry at position 0.
					if (mStartId.equals("-1")) {
						mStartId = "";
					}
					if (mDestinaId.equals("-1")) {
						mDestinaId = "";
					}
					if (mDayId.equals("-1")) {
						mDayId = "";
					}
					AppConstants.SELECT_ARRIVE=mDestinaId;
					AppConstants.SELECT_SETOUT = mStartId;
					AppConstants.SELECT_DAY = mDayId;
				}
				onBackPressed();
				break;
			case R.id.iv_screen_back_arrow:
				//返回
				onBackPressed();
				break;
			case R.id.reStart:
				reStart();
				break;
			// With isArriveClick true the icon becomes the up arrow, the flag is cleared and every
			// row is measured; otherwise it goes back to the down arrow and three rows.
			case R.id.tv_expand_arrive:
				if (isArriveClick){
					tv_expand_arrive.setImageDrawable(getResources().getDrawable(R.drawable.up_red_arrow));
					isArriveClick=false;
					setListViewHeightBasedOnChildren1(gv_arrive);
				}else{
					tv_expand_arrive.setImageDrawable(getResources().getDrawable(R.drawable.small_arrow_down));
					isArriveClick=true;
					setListViewHeightBasedOnChildren1(gv_arrive);
				}
				screenGridViewAdapter.notifyDataSetChanged();
				break;
			// The same toggle for gv_setout, driven by isDestinaClick.
			case R.id.tv_expand_destin:
				if (isDestinaClick){
					tv_expand_destin.setImageDrawable(getResources().getDrawable(R.drawable.up_red_arrow));
					isDestinaClick=false;
					setListViewHeightBasedOnChildren(gv_setout);
				}else{
					tv_expand_destin.setImageDrawable(getResources().getDrawable(R.drawable.small_arrow_down));
					isDestinaClick=true;
					setListViewHeightBasedOnChildren(gv_setout);
				}
				destinationGridViewAdapter.notifyDataSetChanged();
				break;
		}
	}
	
	/**
	 * The grids are reset only once both lists are loaded. Index 0 is the inserted "不限" entry, so
	 * selecting it resets the grids to no filter.
	 */
	private void reStart(){
		if (mStartData!=null&&mDestinationData!=null){
			for (int i = 0; i < mStartData.size(); i++) {
				mStartData.get(i).setSelected(false);
			}
			for (int i = 0; i < mDestinationData.size(); i++) {
				mDestinationData.get(i).setSelected(false);
			}
			mDestinationData.get(0).setSelected(true);
			mStartData.get(0).setSelected(true);
			screenGridViewAdapter.notifyDataSetChanged();
			destinationGridViewAdapter.notifyDataSetChanged();
		}
		// setProgress does not call onStopTrackingTouch, so the day label and mDayId are reset by
		// hand below; these resets run even before the lists load.
		mSeekBar.setProgress(0);
		AppConstants.SELECT_ARRIVE="";
		AppConstants.SELECT_SETOUT="";
		AppConstants.SELECT_SETOUT_POS=0;
		AppConstants.SELECT_ARRIVE_POS=0;
		AppConstants.SELECT_DAY="";
		// Pending ids become "" rather than "-1"; confirm and initview both treat either as no
		// filter.
		mDestinaId="";
		mStartId="";
		mDayId="";
		tv_select_arrive.setText("不限");
		tv_select_setout.setText("不限");
		tv_select_goday.setText("不限");
	}

	//出发地
	private void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter there is nothing to measure, so the height is left unchanged.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// With four columns, one item per row is measured, the one at each multiple of 4, and its
		// height is taken as the row's height.
		int col = 4;
		// Collapsed: rows starting at 0, 4 and 8, plus 20 each; this needs at least nine items,
		// which holds because newData sets the flag only for lists of more than 12.
		if (isDestinaClick){
			for (int i = 0; i < 12; i += col) {
				// 获取listview的每一个item
				View listItem = listAdapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural height
				// whatever the grid width.
				listItem.measure(0, 0);
				// 获取item的高度和
				totalHeight += listItem.getMeasuredHeight();
				totalHeight += 20;
			}
		}else{
			// Expanded: every row counts, plus 28 each. Example: 14 items give rows at 0, 4, 8 and
			// 12, so the height is the four measured heights plus 112; collapsed it would be three
			// heights plus 60.
			for (int i = 0; i < listAdapter.getCount(); i += col) {
				// 获取listview的每一个item
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				// 获取item的高度和
				totalHeight += listItem.getMeasuredHeight();
				totalHeight += 28;
			}
			
		}
		// 获取listview的布局参数
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// 设置高度
		params.height = totalHeight;
		// 设置参数
		listView.setLayoutParams(params);

	}
	
	//目的地
	private void setListViewHeightBasedOnChildren1(GridView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Same sizing as setListViewHeightBasedOnChildren but for gv_arrive, read from
		// isArriveClick: three rows plus 20 each when collapsed, every row plus 28 each when
		// expanded.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int col = 4;
		if (isArriveClick){
			for (int i = 0; i < 12; i += col) {
				// 获取listview的每一个item
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				// 获取item的高度和
				totalHeight += listItem.getMeasuredHeight();
				totalHeight += 20;
			}
		}else{
			for (int i = 0; i < listAdapter.getCount(); i += col) {
				// 获取listview的每一个item
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				// 获取item的高度和
				totalHeight += listItem.getMeasuredHeight();
				totalHeight += 28;
				
			}
			
		}
		// 获取listview的布局参数
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// 设置高度
		params.height = totalHeight;
		// 设置参数
		listView.setLayoutParams(params);
		
	}
}
