/*
 * Runs the first step of creating or editing a product: it collects a name, type, theme, start
 * place, destination, validity dates and two day counts, then posts them to the server. On setup
 * it requests the attribute lists into data. In edit mode it also requests the existing product
 * and fills the form with its values and IDs. The four dropdown buttons share one popup and
 * ListView: a get* method swaps in that field's list and click handler, then
 * allGoodsSetDataAndLisetner shows the popup under the button. saveData checks the form and calls
 * getProductID, which creates the product on the first save and updates it afterwards, or opens
 * the picture-upload step when Next was pressed.
 */
package com.weltetor.ui.talent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.weltetor.R;
import com.weltetor.adapter.PopNewGoodsOneAdapter;
import com.weltetor.adapter.PopNewGoodsOneDestinationAdapter;
import com.weltetor.adapter.PopNewGoodsOneStartPlaceAdapter;
import com.weltetor.adapter.PopNewGoodsOneThemeAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.BaseAttributeBean;
import com.weltetor.domain.DRNewGoogsBean;
import com.weltetor.domain.EditGoodsBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.ExpandViewRect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 达人模块
 *新建商品页面
 *产品基础信息
 */

public class TelentNewGoodsActivityOne extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_savedata)
    TextView tvSavedata;
    @BindView(R.id.btn_producttype)
    TextView btnProducttype;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_shengyuzishu)
    TextView tvShengyuzishu;
    @BindView(R.id.btn_producttheme)
    TextView btnProducttheme;
    @BindView(R.id.btn_chufadi)
    TextView btnChufadi;
    @BindView(R.id.btn_mudidi)
    TextView btnMudidi;
    @BindView(R.id.tv_qishi_shijian)
    TextView tvQishiShijian;
    @BindView(R.id.ibn_startdate)
    ImageButton ibnStartdate;
    @BindView(R.id.tv_jieshu_shijian)
    TextView tvJieshushijian;
    @BindView(R.id.ibn_enddate)
    ImageButton ibnEnddate;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_jian1)
    TextView tvJian1;
    @BindView(R.id.tvtext1)
    TextView tvtext1;
    @BindView(R.id.tv_jia1)
    TextView tvJia1;
    @BindView(R.id.textView6)
    ImageView textView6;
    @BindView(R.id.tv_jian2)
    TextView tvJian2;
    @BindView(R.id.tvtext2)
    TextView tvtext2;
    @BindView(R.id.tv_jia2)
    TextView tvJia2;
    @BindView(R.id.ll_next_btn)
    Button llNextBtn;
    /**
     * Request parameters for saving, rebuilt from scratch on every getProductID call.
     */
    private HashMap hashMap;
    /**
     * The one popup shared by all four dropdowns; its ListView content is replaced before each
     * showing, so only one dropdown can be open at a time.
     */
    private PopupWindow popupWindow;

    /**
     * These four lists start empty and are replaced by the matching lists from data when a
     * dropdown opens; item clicks index into them.
     */
    private List<BaseAttributeBean.DataBean.DestinationListBean> destinationList = new ArrayList<>();
    private List<BaseAttributeBean.DataBean.StartPlaceAreaListBean> startPlaceAreaList = new ArrayList<>();
    private List<BaseAttributeBean.DataBean.XyTypeDictionarysBean> xyTypelist = new ArrayList<>();
    private List<BaseAttributeBean.DataBean.XyThemeListBean> xyThemeList = new ArrayList<>();
    private View popupView;
    private ListView listView;
    /**
     * The start-date and end-date pickers both use selectedDate as their initial date, so a date
     * set for one picker carries over to the other unless edit mode re-reads the field.
     */
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Captured when the activity is created and used as the earliest date the pickers allow.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    /**
     * Stays null until the attribute request succeeds; until then the get* methods leave the popup
     * list unchanged.
     */
    private BaseAttributeBean.DataBean data;
    /**
     * Travel day count shown in tvtext1; starts at 1 and cannot go below 1 through the minus
     * button.
     */
    private int zongshu1 = 1;
    /**
     * Advance-booking day count shown in tvtext2; starts at 0 and cannot go below 0.
     */
    private int zongshu2 = 0;
    /**
     * Last save response; its productId is used by later updates and is passed to the next step.
     */
    private DRNewGoogsBean drNewGoogsBean;
    private boolean firstSave = true;
    /**
     * These four IDs stay null until the user picks an item or edit mode loads them, and saveData
     * refuses to save while any of them is null.
     */
    private String producttypeID;
    private String themeID;
    private String chufadiID;
    private String mudidiID;
    private HashMap promap;
    private HashMap attributeMap;
    /**
     * The launching intent, read for "Myboolean" (edit mode), "MyProductId" and
     * "chanpinzhuangtai".
     */
    private Intent intent;
    private EditGoodsBean bean;
    private EditGoodsBean.ProductStepOneInfoBean oneInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.newgoods_one_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        intent = getIntent();
        // In edit mode the existing product is loaded. The request is asynchronous, so its fields
        // fill in later, independently of the attribute request below.
        if (intent.getBooleanExtra("Myboolean",false)){
            setOldData();
        }
        // Enlarges the return button's touch area by 20 on each side.
        ExpandViewRect.expandViewTouchDelegate(ivReturn,20,20,20,20);
        initCity();
        initPopupWindow();
        editTextaddListener();



    }

    private void initPopupWindow() {
        popupView = getLayoutInflater().inflate(R.layout.layout_popupwindow, null);
        // Built once and reused. The width taken here is only a start value, because every
        // dropdown click sets the width to its anchor button before showing. The last argument
        // makes the popup focusable.
        popupWindow = new PopupWindow(popupView, btnProducttype.getWidth(), 500,true);
        listView = (ListView) popupView.findViewById(R.id.lv_all_goods);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Gives the popup a background drawable with no bitmap; together with setOutsideTouchable,
        // this lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether by an item pick or an outside tap, puts the expand
                // arrow back on all four buttons, undoing the close arrow that onClick set on the
                // opened one.
                Drawable collapsedArrow = getResources().getDrawable(R.drawable.expand_hover);
                collapsedArrow.setBounds(0, 0, collapsedArrow.getMinimumWidth(), collapsedArrow.getMinimumHeight());
                btnProducttheme.setCompoundDrawables(null, null, collapsedArrow, null);
                btnChufadi.setCompoundDrawables(null, null, collapsedArrow, null);
                btnMudidi.setCompoundDrawables(null, null, collapsedArrow, null);
                btnProducttype.setCompoundDrawables(null, null, collapsedArrow, null);

            }
        });
    }

    /**
     * Loads the saved step-one data for the product passed as "MyProductId". When status is "1" it
     * copies the values into the fields, counters and selected IDs, then locks some pickers
     * according to the "chanpinzhuangtai" extra.
     */
    private void setOldData() {
        promap = new HashMap();
        promap.put("productId",intent.getStringExtra("MyProductId"));

        LoadNet.getDataPost("https://api.shop-backend.example/dr/productCtrl/getProductStepOneInfo.do", this, promap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                bean = JSON.parseObject(json, EditGoodsBean.class);
                oneInfo = bean.getProductStepOneInfo();




                if ("1".equals(bean.getStatus())) {

                    etName.setText(oneInfo.getProductName());
                    // Puts the cursor at the end of the name, but no further than 38, the limit
                    // used by the counter. A 12-character name puts it at 12; a 45-character name
                    // puts it at 38.
                    etName.setSelection(oneInfo.getProductName().length() > 38 ? 38 : oneInfo.getProductName().length());
                    tvQishiShijian.setText(oneInfo.getTakeEffectDate());
                    tvJieshushijian.setText(oneInfo.getLostEffectDate());
                    tvtext1.setText(oneInfo.getTravelDayNum() + "");
                    tvtext2.setText(oneInfo.getAdvanceReserveDayNum() + "");
                    // Syncs the counters with the loaded values so the plus and minus buttons
                    // continue from them; parseInt throws if the server sends a non-number.
                    zongshu1 = Integer.parseInt(oneInfo.getTravelDayNum());
                    zongshu2 = Integer.parseInt(oneInfo.getAdvanceReserveDayNum());
                    btnChufadi.setText(oneInfo.getStartPlaceAreaName());
                    // Loading the IDs as well as the names lets saveData pass without the user
                    // choosing these fields again.
                    chufadiID = oneInfo.getStartPlaceAreaId();
                    btnMudidi.setText(oneInfo.getDestinationAreaName());
                    mudidiID = oneInfo.getDestinationAreaId();
                    btnProducttheme.setText(oneInfo.getThemeName());
                    themeID = oneInfo.getThemeId();
                    btnProducttype.setText(oneInfo.getProductTypeCodeName());
                    producttypeID = oneInfo.getProductTypeCode();

                    // The product type is locked in every edit case. For "下架" the theme, start
                    // place and destination are locked too. The text is set to black on every
                    // locked button.
                    if ("新建".equals(intent.getStringExtra("chanpinzhuangtai"))){
                        btnProducttype.setEnabled(false);
                        btnProducttype.setTextColor(Color.BLACK);

                    }else if ("下架".equals(intent.getStringExtra("chanpinzhuangtai"))){
                            btnProducttype.setEnabled(false);
                            btnProducttheme.setEnabled(false);
                            btnChufadi.setEnabled(false);
                            btnMudidi.setEnabled(false);
                            btnProducttype.setTextColor(Color.BLACK);
                            btnProducttheme.setTextColor(Color.BLACK);
                            btnChufadi.setTextColor(Color.BLACK);
                            btnMudidi.setTextColor(Color.BLACK);

                    }else {
                        btnProducttype.setEnabled(false);
                        btnProducttype.setTextColor(Color.BLACK);
                    }

                } else {
                    ToastUtil.showShortToast(bean.getMsg());
                }
            }

            // A failed load is ignored, and the form stays as it was.
            @Override
            public void failure(String error) {

            }
        });

    }

    @OnClick({R.id.iv_return, R.id.btn_producttype, R.id.btn_producttheme, R.id.btn_chufadi,
            R.id.btn_mudidi, R.id.ibn_startdate, R.id.ibn_enddate, R.id.tv_savedata,
            R.id.tv_jian1, R.id.tv_jian2, R.id.tv_jia1, R.id.tv_jia2, R.id.ll_next_btn})
    public void onClick(View view) {

        // The tapped dropdown button gets the close arrow; the popup's dismiss listener later puts
        // the expand arrow back.
        Drawable mArrow = getResources().getDrawable(R.drawable.close_hover);
        mArrow.setBounds(0, 0, mArrow.getMinimumWidth(), mArrow.getMinimumHeight());
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_savedata:
                saveData(false);
                break;
            case R.id.btn_producttype:
                btnProducttype.setCompoundDrawables(null, null, mArrow, null);
                popupWindow.setWidth(btnProducttype.getWidth());
                // The list must be filled before the popup is shown. If data has not arrived yet,
                // the popup opens with whatever adapter the list last had, or an empty list.
                getAllGoodsPopupwindow();
                allGoodsSetDataAndLisetner("产品类型");
                break;
            case R.id.btn_producttheme:
                btnProducttheme.setCompoundDrawables(null, null, mArrow, null);
                popupWindow.setWidth(btnProducttheme.getWidth());
                getGoodsTheme();
                allGoodsSetDataAndLisetner("产品主题");
                break;
            case R.id.btn_chufadi:
                btnChufadi.setCompoundDrawables(null, null, mArrow, null);
                popupWindow.setWidth(btnMudidi.getWidth());
                getStartPlaceAreaLis();
                allGoodsSetDataAndLisetner("出发地");
                break;
            case R.id.btn_mudidi:
                btnMudidi.setCompoundDrawables(null, null, mArrow, null);
                popupWindow.setWidth(btnChufadi.getWidth());
                getDestinationLis();
                allGoodsSetDataAndLisetner("目的地");
                break;
            case R.id.ibn_startdate:///故意不让选择小于当前时间的
                // Reset on every open, so the allowed range always runs from the activity's
                // creation time to 31 December 2030.
                endDate.set(2030, Calendar.DECEMBER, 31);
                if (intent.getBooleanExtra("Myboolean",false) && !tvQishiShijian.getText().toString().isEmpty()){
                    // Parses the field text as "yyyy-MM-dd": characters 0–3 are the year, 5–6 the
                    // month (minus 1 because Calendar months start at 0), and 8 onward the day.
                    // The text must be in this form, or parseInt throws; an empty field (the
                    // product not loaded) is skipped.
                    selectedDate.set(Integer.parseInt(tvQishiShijian.getText().toString().substring(0,4)),
                            Integer.parseInt(tvQishiShijian.getText().toString().substring(5,7))-1,
                            Integer.parseInt(tvQishiShijian.getText().toString().substring(8)));
                }
                // Date-only picker (only year, month and day enabled, with blank labels) that
                // closes on an outside tap. The chosen date is written back as "yyyy-MM-dd", the
                // same form the edit-mode parsing above reads.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        tvQishiShijian.setText(str);
                    }
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setDate(selectedDate)
                        .setRangDate(startDate,endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.ibn_enddate:
                endDate.set(2030, Calendar.DECEMBER, 31);
                // Same seeding as the start picker, but from the end-date field. For example,
                // "2025-03-09" sets year 2025, month index 2 and day 9.
                if (intent.getBooleanExtra("Myboolean",false) && !tvJieshushijian.getText().toString().isEmpty()){
                    selectedDate.set(Integer.parseInt(tvJieshushijian.getText().toString().substring(0,4)),
                            Integer.parseInt(tvJieshushijian.getText().toString().substring(5,7))-1,
                            Integer.parseInt(tvJieshushijian.getText().toString().substring(8)));
                }
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        tvJieshushijian.setText(str);
                    }
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.tv_jian1:
                // Keeps the travel count at least 1: at 1, tapping minus leaves it at 1.
                if (zongshu1 > 1) {
                    zongshu1 = zongshu1 - 1;
                    tvtext1.setText(zongshu1 + "");
                }
                break;
            case R.id.tv_jia1:
                // The plus buttons have no upper limit.
                zongshu1 = zongshu1 + 1;
                tvtext1.setText(zongshu1 + "");
                break;
            case R.id.tv_jian2:

                // Keeps the advance-booking count at least 0.
                if (zongshu2 > 0) {
                    zongshu2 = zongshu2 - 1;
                    tvtext2.setText(zongshu2 + "");
                }
                break;
            case R.id.tv_jia2:
                zongshu2 = zongshu2 + 1;
                tvtext2.setText(zongshu2 + "");
                break;
            case R.id.ll_next_btn:
                // Next saves and then moves to the upload step on success, while tv_savedata only
                // saves and shows a toast.
                saveData(true);
                break;
        }
    }

    /**
     * baoCunOrNext set to true means open the next step after a successful save; false means show
     * a saved toast. If the form is incomplete, a toast is shown and no request is sent.
     */
    private void saveData(boolean baoCunOrNext) {
        // The name must be non-blank after trimming and both dates non-empty. Type, theme, start
        // place and destination count as filled only once an ID has been picked or loaded.
        if (!etName.getText().toString().trim().isEmpty() && producttypeID != null && themeID != null && chufadiID != null &&
                mudidiID != null && !tvQishiShijian.getText().toString().isEmpty() && !tvJieshushijian.getText().toString().isEmpty()
                && tvtext1.getText().toString() != null && tvtext2.getText().toString() != null) {
            getProductID(baoCunOrNext);
        } else {
            ToastUtil.showShortToast("请填写完整信息");
        }

    }

    private void getProductID(boolean baoCunOrNext) {
        hashMap = new HashMap();
        // The first save creates the product (type "2"). After a successful save firstSave is
        // false, so later saves send type "1" with the returned productId instead of creating a
        // duplicate.
        if (firstSave) {
            hashMap.put("type", "2");//基础信息创建商品 type为2
        } else {
            hashMap.put("type", "1");//基础信息保存更改 为1
            if (drNewGoogsBean != null) {
                hashMap.put("productId", drNewGoogsBean.getProductId());
            }
        }
        // Edit mode overrides the choice above, so it always updates the passed product. This must
        // stay after the firstSave branch.
        if (intent.getBooleanExtra("Myboolean",false)){
            hashMap.put("type","1");
            hashMap.put("productId",intent.getStringExtra("MyProductId"));
        }
        // Dates and counts are sent as the text shown in their fields, not as the parsed values.
        hashMap.put("productName", etName.getText().toString().trim());
        hashMap.put("productTypeCode", producttypeID);
        hashMap.put("themeId", themeID);
        hashMap.put("startPlaceAreaId", chufadiID);
        hashMap.put("destinationAreaId", mudidiID);
        hashMap.put("takeEffectDate", tvQishiShijian.getText().toString());
        hashMap.put("lostEffectDate", tvJieshushijian.getText().toString());
        hashMap.put("travelDayNum", tvtext1.getText().toString());
        hashMap.put("advanceReserveDayNum", tvtext2.getText().toString());
        LoadNet.getDataPost("https://api.shop-backend.example/dr/productCtrl/saveProductStepOne.do", this, hashMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // A status of "1" means success; any other value shows the server's message, and
                // firstSave stays unchanged.
                drNewGoogsBean = JSON.parseObject(json, DRNewGoogsBean.class);
                if ("1".equals(drNewGoogsBean.getStatus())) {

                    // Later saves from this screen send type "1" with drNewGoogsBean's productId.
                    firstSave = false;

                    if (baoCunOrNext) {
                        // This local Intent shadows the field; the field still holds the launching
                        // intent that edit mode reads.
                        Intent intent = new Intent(TelentNewGoodsActivityOne.this, TalentUploadPicActivity.class);
                        // The product ID is passed as a string, built by concatenating it onto an
                        // empty string.
                        intent.putExtra("proId", "" + drNewGoogsBean.getProductId());

                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast("保存成功");
                    }
                } else {
                    ToastUtil.showShortToast(drNewGoogsBean.getMsg());
                }
            }

            // A failed request is ignored, and since firstSave stays unchanged, the next tap
            // repeats the same kind of request.
            @Override
            public void failure(String error) {

            }
        });

    }


    /**
     * Requests the attribute lists with an empty parameter map and keeps the response's data
     * object. That object supplies the type, theme, start-place and destination lists for the
     * dropdowns.
     */
    private void initCity() {
        attributeMap = new HashMap();
        LoadNet.getDataPost("https://api.shop-backend.example/dr/productCtrl/getPrimaryAttibutes.do", this, attributeMap, new LoadNetHttp() {
            @Override
            public void success(String json) {
                BaseAttributeBean baseAttributeBean = JSON.parseObject(json, BaseAttributeBean.class);
                data = baseAttributeBean.getData();
            }

            @Override
            public void failure(String error) {

            }
        });


    }

    private void editTextaddListener() {
        etName.addTextChangedListener(mTextWatcher);
    }

    /**
     * Updates the remaining-character label after every change to the name as 38 minus the text
     * length. For example, a 10-character name shows "剩余28字".
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps the latest text so afterTextChanged can measure its length.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvShengyuzishu.setText("剩余" + (38 - temp.length()) + "字");

        }
    };
    private TimePickerView pvTime;


    /**
     * The destination picker fills the shared list from data. An item click shows the area name,
     * stores its ID in mudidiID, and dismisses the popup, which also resets the arrows.
     */
    private void getDestinationLis() {
        if (data != null) {
            destinationList = data.getDestinationList();
            listView.setAdapter(new PopNewGoodsOneDestinationAdapter(this, destinationList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    btnMudidi.setText(destinationList.get(i).getAreaName());
                    mudidiID = destinationList.get(i).getAreaId();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Start-place picker, the same pattern as the destination picker, storing the area ID in
     * chufadiID.
     */
    private void getStartPlaceAreaLis() {
        if (data != null) {
            startPlaceAreaList = data.getStartPlaceAreaList();
            listView.setAdapter(new PopNewGoodsOneStartPlaceAdapter(this, startPlaceAreaList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    btnChufadi.setText(startPlaceAreaList.get(i).getAreaName());
                    chufadiID = startPlaceAreaList.get(i).getAreaId();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Theme picker: it stores the chosen theme's name on the button and its ID in themeID.
     */
    private void getGoodsTheme() {
        if (data != null) {
            xyThemeList = data.getXyThemeList();
            listView.setAdapter(new PopNewGoodsOneThemeAdapter(this, xyThemeList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    btnProducttheme.setText(xyThemeList.get(i).getThemeName());
                    themeID = xyThemeList.get(i).getThemeId();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Product-type picker: the button shows the item name, and producttypeID receives the item
     * code that is sent as productTypeCode.
     */
    private void getAllGoodsPopupwindow() {

        if (data != null) {
            xyTypelist = data.getXyTypeDictionarys();
            listView.setAdapter(new PopNewGoodsOneAdapter(this, xyTypelist));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    btnProducttype.setText(xyTypelist.get(i).getItemName());
                    producttypeID = xyTypelist.get(i).getItemCode();
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Shows the shared popup under the button that matches the label. The labels must match the
     * strings used in onClick exactly, because any other label shows nothing.
     */
    private void allGoodsSetDataAndLisetner(String label) {

        switch (label) {
            case "产品类型":
                popupWindow.showAsDropDown(btnProducttype);
                break;
            case "目的地":
                popupWindow.showAsDropDown(btnMudidi);
                break;
            case "产品主题":
                popupWindow.showAsDropDown(btnProducttheme);
                break;
            case "出发地":
                popupWindow.showAsDropDown(btnChufadi);
                break;
        }

    }
}
