/*
 * Lets a seller keep per-date prices for one product, named by the "proId" intent extra, and shows
 * them on a month calendar. setup builds the lists and date bounds, then getMoney fetches the
 * price list. Its callback flattens the entries into the parallel mDate/mMoney lists, records
 * which months to show and calls myCalendar, which groups the entries by year-month and hands them
 * to the calendar view. New prices go through showPriceTypePop, which picks range, weekly or
 * single-day mode, and then save. Tapping a priced day opens deletePop to change or delete that
 * day's price, and each successful add, change or delete re-runs getMoney to rebuild the calendar
 * from server data.
 */
package com.weltetor.ui.talent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.DetailsBean;
import com.weltetor.domain.GetProPriceList;
import com.weltetor.domain.ProductModelsBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.net.NetCallBack;
import com.weltetor.utils.HxUtils;
import com.weltetor.utils.StringUtils;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.CommonCalendarView;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the click listener for every bound control and as the retry listener of the empty view,
 * whose retry fetches the price list again.
 */
public class TalentNewProFourStepActivity extends BaseActivity implements View.OnClickListener, EmptyView.RetryListener {
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.btn_back_pro_detail)
    Button btn_back_pro_detail;
    @BindView(R.id.main_dp)
    CommonCalendarView calendarView;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.choose_day)
    TextView choose_day;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.iv_newprofour_back_arrow)
    ImageView iv_newprofour_back_arrow;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.ck_1)
    CheckBox ck_1;
    @BindView(R.id.ck_2)
    CheckBox ck_2;
    @BindView(R.id.ck_3)
    CheckBox ck_3;
    @BindView(R.id.ck_4)
    CheckBox ck_4;
    @BindView(R.id.ck_5)
    CheckBox ck_5;
    @BindView(R.id.ck_6)
    CheckBox ck_6;
    @BindView(R.id.ck_7)
    CheckBox ck_7;
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;
    @BindView(R.id.ll_ck1)
    LinearLayout ll_ck1;
    @BindView(R.id.ll_ck)
    LinearLayout ll_ck;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    /**
     * Product id read from the intent in setup and sent with every request; stays null if the
     * extra is absent.
     */
    private String mProId;
    /**
     * Flattened price details of all returned months, rebuilt on each getMoney success and read
     * only to fill mDate and mMoney.
     */
    private List<DetailsBean> productPriceBeans;
    //储存数据用的实体类

    private List<String> mDate;
    //放置日期的字符串
    private String mdate;
    /**
     * Price values kept index-aligned with mDate, so entry i of each list describes the same day;
     * myCalendar pairs them by index.
     */
    private List<String> mMoney;
    //储放价格区间的集合
    private boolean isBack;
    /**
     * Today as yyyy-MM-dd, set once in initView and used as the reference when deciding which
     * calendar days can be edited.
     */
    private String mToday;
    /**
     * Rounded price of the last tapped day, passed into deletePop.
     */
    private String price;

    //放置价格的字符串
    private List monthList;
    /**
     * Lower bound of the three date pickers; it starts as the moment the screen was set up.
     */
    private Calendar startDate;
    /**
     * Upper bound of the date pickers, moved to the last day of the following year in initView.
     */
    private Calendar endDate;
    /**
     * Number of months the calendar view should render: the count of months returned, or 1 when
     * none are.
     */
    private int mMonthSize;
    /**
     * Month number, 1 to 12, of the first returned month or of the current month; myCalendar
     * passes it minus one to the calendar view.
     */
    private int month;
    /**
     * Price entries grouped by the yyyy-MM prefix of their day, served to the calendar through
     * getDataSource.
     */
    private Map<String, List> mYearMonthMap;

    /**
     * Flips on each tap of the type selector, and only a tap that turns it true shows the type
     * popup.
     */
    private boolean isClick;
    /**
     * True in single-day mode, where save copies the chosen day into both the start and end
     * fields.
     */
    private boolean isDaySelect = false;
    /**
     * Add mode sent to the server: "0" for range and single-day mode, "1" for weekly mode. It
     * stays null until a mode is picked, and save rejects that.
     */
    private String travelType;
    /**
     * Comma-joined weekday numbers built by save for weekly mode; reset to empty at the start of
     * every save.
     */
    private String week;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newpro_fourstep;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // This activity is the one listener for all of these views, and onClick dispatches on
        // their ids.
        ViewHelper.click(this, iv_newprofour_back_arrow, btn_back_pro_detail, btn_next_step, btn_add,tv_choose_type,
                start_date, end_date, choose_day, save);
        ExpandViewRect.expandViewTouchDelegate(iv_newprofour_back_arrow, 20, 20, 20, 20);
        //添加点击区域
        if (getIntent() != null) {
            mProId = getIntent().getStringExtra("proId");
        }
        // The empty view covers rl_all and stays in the loading state until getMoney's callback
        // calls success or errorNet.
        empty_view.bind(rl_all).setRetryListener(this);
        empty_view.loading();

        // The lists must exist before getMoney runs, since its callback clears and refills them.
        productPriceBeans = new ArrayList<>();
        mDate = new ArrayList<>();
        mMoney = new ArrayList<>();
        monthList = new ArrayList();

        // Both bounds start at the current time; initView then fixes the end bound.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        initView();
        // Starts the first load of existing prices; the calendar is only built once this request
        // answers.
        getMoney();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                save();
                break;
            case R.id.iv_newprofour_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_choose_type:
                showPriceTypePop();
                break;
            // The three date cases show the same year-month-day picker bounded by startDate and
            // endDate. They differ only in which text view receives the formatted yyyy-MM-dd
            // result.
            case R.id.start_date:
                /*控制日期选择器只能选择日期*/
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        start_date.setText(str);

                    }
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();

                break;
            case R.id.end_date:
                /*控制日期选择器只能选择日期*/
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        end_date.setText(str);
                    }
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime1.show();
                break;
            case R.id.choose_day:
                /*控制日期选择器只能选择日期*/
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        choose_day.setText(str);
                    }
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime2.show();
                break;
            // The add button and the save text both run the same save flow.
            case R.id.btn_add:
                save();
                break;
            case R.id.btn_back_pro_detail:
                Intent intent = new Intent(this, ManagedMyGoodsActivity.class);
                // CLEAR_TOP returns to an existing ManagedMyGoodsActivity in the task and finishes
                // the activities stacked above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Checks the chosen mode and inputs, then posts a new price rule. The checks run in order: a
     * mode must be chosen, single-day mode needs a picked day, weekly mode needs at least one
     * weekday, and finally both dates and a price must be filled.
     */
    private void save(){
        week = "";
        if (travelType == null){
            ToastUtil.showShortToastCenter("请选择添加类型");
        }else {
            // In single-day mode the picked day becomes both the start and end date, so the server
            // receives a one-day range. Text still equal to the choose_day prompt means no day was
            // picked.
            if (isDaySelect){
                if (choose_day.getText().toString().equals("请选择日期")){
                    ToastUtil.showShortToastCenter("请选择日期");
                    return;
                }else {
                    start_date.setText(choose_day.getText().toString());
                    end_date.setText(choose_day.getText().toString());
                }
            }
            if (travelType.equals("1")){
                if (!ck_1.isChecked() && !ck_2.isChecked() && !ck_3.isChecked() && !ck_4.isChecked() && !ck_5.isChecked() && !ck_6.isChecked() && !ck_7.isChecked()){
                    ToastUtil.showShortToastCenter("请选择星期");
                    return;
                }
                // Each checked box appends its number and a comma, except the seventh, which adds
                // no comma. For example, boxes 1, 3 and 7 give "1,3,7", while only 2 and 5 give
                // "2,5," with a trailing comma.
                if (ck_1.isChecked()){
                    week += "1,";
                }
                if (ck_2.isChecked()){
                    week += "2,";
                }
                if (ck_3.isChecked()){
                    week += "3,";
                }
                if (ck_4.isChecked()){
                    week += "4,";
                }
                if (ck_5.isChecked()){
                    week += "5,";
                }
                if (ck_6.isChecked()){
                    week += "6,";
                }
                if (ck_7.isChecked()){
                    week += "7";
                }
            }
            // Placeholder texts equal to the ones written back when range mode is chosen mean no
            // date was picked. In single-day mode both have already been overwritten by this
            // point.
            if (!start_date.getText().toString().equals("起始时间") && !end_date.getText().toString().equals("结束时间") && !TextUtils.isEmpty(money.getText().toString())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", mProId);
                map.put("travelType", travelType);
                map.put("startDate", start_date.getText().toString());
                map.put("endDate", end_date.getText().toString());
                map.put("priceText", money.getText().toString());
                // In range and single-day mode, week is still the empty string set at the top of
                // save.
                map.put("weekStr", week);
                LoadNet.getDataPost("https://api.pricing-backend.example/dr/productCtrl/saveProductStepFourPrice.do", this, map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        Result result = JSON.parseObject(json, Result.class);
                        // On success the spinner and loading state are shown and getMoney reloads
                        // the prices; its callback restores the content view.
                        if (result.getStatus().equals("1")) {
                            empty_view.loading();
                            lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
                            lvCircularSmile.startAnim(5000);
                            // These lists are cleared again in getMoney's callback, so stale
                            // entries never reach the calendar.
                            mDate.clear();
                            mMoney.clear();
                            getMoney();
                            ToastUtil.showLongToast("保存成功");
                        } else {
                            ToastUtil.showShortToastCenter(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(String error) {
                    }
                });
            } else {
                // The toast reports the first missing field, checked in the order start date, end
                // date, price.
                if (start_date.getText().toString().equals("起始时间")) {
                    ToastUtil.showLongToast("请输入起始日期!");
                } else if (end_date.getText().toString().equals("结束时间")) {
                    ToastUtil.showLongToast("请输入终止日期!");
                } else {
                    ToastUtil.showLongToast("请输入价格!");
                }
            }
        }
    }

    /**
     * Records today's date and sets the bounds of the date pickers, from the setup moment to the
     * end of next year.
     */
    @SuppressLint("WrongConstant")
    private void initView() {
        /*当前日期*/
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //这个是现在的日期
        mToday = sdf.format(d);

        /*设置可以使用的日期范围*/
        int month = startDate.get(Calendar.MONTH);
        int monthup = month + 2;
        // Resets startDate to its own year, month and day, which leaves its time of day as it was.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        // Example: on any day in year Y, the pickers accept dates up to December 31 of Y+1.
        int year = startDate.get(Calendar.YEAR) + 1;
        endDate.set(year, Calendar.DECEMBER, 31);
    }

    /**
     * Fetches every saved price for the product and rebuilds the calendar from it. The same method
     * runs on first load, after each add, change or delete, and on retry.
     */
    private void getMoney() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.pricing-backend.example/dr/productCtrl/getProductStepFourPriceList.do", this, map, new LoadNetHttp() {
            @SuppressLint("WrongConstant")
            @Override
            public void success(String json) {
                // The loading state is cleared before the status check, so a non-"1" status shows
                // the content with the previous calendar left as it was.
                empty_view.success();
                GetProPriceList result = JSON.parseObject(json, GetProPriceList.class);
                if (result.getStatus().equals("1")) {
                    // 重新加载前清空旧数据
                    productPriceBeans.clear();
                    mDate.clear();
                    mMoney.clear();
                    // 循环遍历取出价格
                    for (int i = 0; i < result.getPriceList().size(); i++) {
                        // Each month in the response carries its own details list; they are
                        // appended in response order into one flat list.
                        productPriceBeans.addAll(result.getPriceList().get(i).getDetails());
                    }
                    // 循环取出日期和价格遍历给相应的集合
                    for (int i = 0; i < productPriceBeans.size(); i++) {
                        mDate.add(productPriceBeans.get(i).getPriceDate());
                        mMoney.add(productPriceBeans.get(i).getPriceValue());
                    }

                    // Each yearMonth is split on "-" and its second part parsed, so "yyyy-07"
                    // gives 7. The loop leaves month set to the last month, which is why it is
                    // read again from the first entry below.
                    if (result.getPriceList().size() > 0) {
                        monthList.clear();
                        mMonthSize = result.getPriceList().size();
                        for (int i = 0; i < result.getPriceList().size(); i++) {
                            String[] data = result.getPriceList().get(i).getYearMonth().split("-");
                            month = Integer.parseInt(data[1]);
                            monthList.add(month);
                        }
                        // The calendar opens at the first returned month.
                        String[] data = result.getPriceList().get(0).getYearMonth().split("-");
                        month = Integer.parseInt(data[1]);
                        myCalendar();
                    } else {
                        // With no saved prices the calendar shows only the current month.
                        // Calendar.MONTH is zero-based, so adding one keeps month on the same
                        // 1-to-12 scale as the parsed values.
                        Calendar c = Calendar.getInstance();
                        month = c.get(Calendar.MONTH) + 1;
                        monthList.clear();
                        monthList.add(month);
                        mMonthSize = 1;
                        myCalendar();
                    }
                }
            }

            @Override
            public void failure(String error) {
                empty_view.errorNet();
            }
        });
    }

    /**
     * Pairs mDate and mMoney by index into day/price beans and buckets them by year-month. It then
     * sets up the calendar view with a controller that supplies those buckets and handles taps.
     */
    private void myCalendar() {
        // A fresh map is built on every call, so the calendar never sees buckets from an earlier
        // load.
        mYearMonthMap = new HashMap<>();
        List<ProductModelsBean> mDatePriceList = new ArrayList<>();
        for (int i = 0; i < mDate.size(); i++) {
            ProductModelsBean pro = new ProductModelsBean();
            pro.setDay(mDate.get(i));
            pro.setPrice(mMoney.get(i));
            mDatePriceList.add(pro);
        }
        for (ProductModelsBean productDatePrice : mDatePriceList) {
            productDatePrice.getDay();
            // Takes everything before the last '-', so a day in yyyy-MM-dd form is filed under its
            // yyyy-MM key, the form getDataSource's map is keyed by.
            String yearMonth = TextUtils.substring(productDatePrice.getDay(), 0, TextUtils.lastIndexOf(productDatePrice.getDay(), '-'));
            List list = mYearMonthMap.get(yearMonth);
            if (list == null) {
                list = new ArrayList();
                list.add(productDatePrice);
                mYearMonthMap.put(yearMonth, list);
            } else {
                list.add(productDatePrice);
            }
        }
        // The month count is set before init, so the view knows how many months to lay out.
        calendarView.setmMonthSize(mMonthSize);
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public int getMaxYear() {
                return 2018;
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List dayPrices, View view) {
                // dayPrices may hold several entries. Only the one whose day equals the tapped date
                // opens the dialog.
                if (dayPrices != null) {
                    view.setSelected(true);
                    /*点击日期*/
                    String priceDate = String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                    for (int i = 0; i < dayPrices.size(); i++) {
                        ProductModelsBean datePrice = (ProductModelsBean) dayPrices.get(i);
                        // A null entry ends the whole scan, so entries after it are not checked.
                        if (datePrice == null) {
                            return;
                        }
                        if (TextUtils.equals(datePrice.getDay(), priceDate)) {
                            // Only a day for which compare_date against today does not return -1
                            // opens the dialog; the same -1 result greys out the cell in
                            // showOtherFields.
                            if (HxUtils.compare_date(priceDate, mToday) != -1) {
                                // The dialog gets a whole number: a price of "12.6" parses to 12.6
                                // and rounds to 13, giving "13".
                                price = String.valueOf(Math.round(Float.parseFloat(datePrice.getPrice())));
                                mdate = datePrice.getDay();
                                deletePop(price, mdate);
                            }
                        }
                    }
                }
            }

            @Override
            public void showOtherFields(Object dayPrice, View view, int gridItemYear, int gridItemMonth, int gridItemDay) {
                ProductModelsBean productDatePrice = (ProductModelsBean) dayPrice;
                // Writes the price only into the cell whose zero-padded date matches the entry's
                // day.
                if (TextUtils.equals(productDatePrice.getDay(), String.format("%s-%s-%s", gridItemYear, StringUtils.leftPad("" + gridItemMonth, 2, "0"), StringUtils.leftPad(String.valueOf(gridItemDay), 2, "0")))) {
                    CommonCalendarView.GridViewHolder viewHolder = (CommonCalendarView.GridViewHolder) view.getTag();
                    viewHolder.mPriceTv.setText(String.format("¥ %s", productDatePrice.getPrice()));

                    // This date is built without zero padding, unlike the one compared above, and
                    // is passed to compare_date against mToday.
                    String date = gridItemYear + "-" + gridItemMonth + "-" + gridItemDay;
                    int dateCount = HxUtils.compare_date(date, mToday);
                    // A -1 result disables the cell and greys its day and price texts; any other
                    // result enables the cell and its day text.
                    if (dateCount == -1) {
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                        viewHolder.mTextView.setTextColor(getResources().getColor(R.color.color_bab));
                        viewHolder.mPriceTv.setTextColor(getResources().getColor(R.color.color_bab));
                    } else {
                        view.setEnabled(true);
                        viewHolder.mTextView.setEnabled(true);
                    }
                }
            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        }, month - 1, monthList);
    }

    /**
     * Shows a bottom popup holding the tapped day and its rounded price, from which the user can
     * save a new price for that day or delete it. Either action posts a request and, on status
     * "1", reloads the calendar through getMoney.
     */
    private void deletePop(final String price, final String priceDate) {
        /*首先获取的view的布局*/
        View view = LayoutInflater.from(this).inflate(R.layout.pop_delete_price, null);
        /*获取pop里面的控件*/
        Button sure = view.findViewById(R.id.sure);
        Button delete = view.findViewById(R.id.delete);
        final EditText money = view.findViewById(R.id.money);
        TextView date = view.findViewById(R.id.date);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        /*创建一个popwindow*/
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击其他区域消失
        popupWindow.setOutsideTouchable(true);
        //让popupwindow强行获取焦点
        popupWindow.setFocusable(true);
        //在底部显示
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_newpro_fourstep, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // Dims the whole activity to half opacity while the popup is open. The dismiss listener
        // restores full opacity, so every way of closing the popup undoes the dimming.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();

        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);

        money.setText(price);
        // Places the cursor after the last character of the prefilled price.
        Selection.setSelection(money.getText(), money.length());
        date.setText(priceDate);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                TalentNewProFourStepActivity.this.getWindow().setAttributes(params);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        /*确定的点击事件*/
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price is rejected before any request, and the popup stays open so the
                // user can enter one.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtil.showShortToastCenter("请输入价格!");
                } else {
                    final Map<String, String> map = new HashMap<>();
                    map.put("productId", mProId);
                    map.put("selectDay", priceDate);
                    map.put("priceTextSetNew", money.getText().toString());
                    // Sends the new price for the single selected day only.
                    LoadNet.getDataPost("https://api.pricing-backend.example/dr/productCtrl/updateProductStepFourPrice.do", TalentNewProFourStepActivity.this, map, new LoadNetHttp() {
                        @Override
                        public void success(String json) {
                            Result result = JSON.parseObject(json, Result.class);
                            if (result.getStatus().equals("1")) {
                                ToastUtil.showShortToastCenter("修改成功");
                                empty_view.loading();
                                lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
                                lvCircularSmile.startAnim(5000);
                                getMoney();
                            }
                        }

                        @Override
                        public void failure(String error) {

                        }
                    });
                    // The popup closes as soon as the request is sent, without waiting for the
                    // response.
                    popupWindow.dismiss();
                }
            }
        });
        // Deletion asks for no confirmation. It uses LoadNet.net with a typed Result callback,
        // unlike the other requests, which parse the JSON themselves.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("productId", mProId);
                map.put("dateDelect", priceDate);
                LoadNet.net("https://api.pricing-backend.example/dr/productCtrl/deleteProductStepFourPrice.do", map,
                        new NetCallBack<Result>(Result.class, TalentNewProFourStepActivity.this) {
                            @Override
                            public void onResponse(Result response, int id) {
                                if (response.getStatus().equals("1")) {
                                    ToastUtil.showShortToastCenter("删除成功");
                                    empty_view.loading();
                                    lvCircularSmile.setViewColor(getResources().getColor(R.color.homepage_red_line));
                                    lvCircularSmile.startAnim(5000);
                                    getMoney();
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {
                            }
                        });

                // As with saving, the popup closes right after the request is sent.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a drop-down under the type selector, as wide as the selector, offering range, weekly
     * and single-day modes. Each option sets travelType and isDaySelect and changes which inputs
     * are visible.
     */
    private void showPriceTypePop() {
        // Because the flag flips on each call, every second tap creates a popup that is dismissed
        // without being shown. Choosing an option resets the flag, so the next tap opens the popup
        // again.
        isClick = !isClick;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_price_type,null);
        TextView tv_time_range = view.findViewById(R.id.tv_time_range);
        TextView tv_week = view.findViewById(R.id.tv_week);
        TextView tv_day = view.findViewById(R.id.tv_day);
        final PopupWindow popupWindow = new PopupWindow(view, tv_choose_type.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!isClick){
            popupWindow.dismiss();
        }else {
            //点击空旷的地方，popuwindow 消失
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            // Drops down 10 pixels below the selector.
            popupWindow.showAsDropDown(tv_choose_type, 0, 10);
            tv_time_range.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = false;
                    isDaySelect = false;
                    tv_choose_type.setText("按日期区间添加");
                    // Range mode also resets both date texts to the placeholders that save treats
                    // as not picked, so fresh dates must be chosen.
                    travelType = "0";
                    start_date.setText("起始时间");
                    end_date.setText("结束时间");
                    ll_ck.setVisibility(View.GONE);
                    ll_ck1.setVisibility(View.GONE);
                    choose_day.setVisibility(View.GONE);
                    ll_no.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }
            });
            tv_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = false;
                    isDaySelect = false;
                    tv_choose_type.setText("按周添加");
                    // Weekly mode clears all seven weekday boxes and shows both checkbox rows
                    // along with ll_no.
                    travelType = "1";
                    ck_1.setChecked(false);
                    ck_2.setChecked(false);
                    ck_3.setChecked(false);
                    ck_4.setChecked(false);
                    ck_5.setChecked(false);
                    ck_6.setChecked(false);
                    ck_7.setChecked(false);
                    ll_ck.setVisibility(View.VISIBLE);
                    ll_ck1.setVisibility(View.VISIBLE);
                    choose_day.setVisibility(View.GONE);
                    ll_no.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }
            });
            tv_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = false;
                    // Single-day mode shows the day field and hides ll_no and the weekday rows;
                    // save later copies the chosen day into both range dates.
                    isDaySelect = true;
                    choose_day.setVisibility(View.VISIBLE);
                    ll_no.setVisibility(View.GONE);
                    tv_choose_type.setText("按天添加");
                    // Uses the same "0" code as range mode, so the server only sees a range whose
                    // start and end are the same day.
                    travelType = "0";
                    ll_ck.setVisibility(View.GONE);
                    ll_ck1.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Called by the empty view's retry action; it repeats the price-list load, whose callback
     * shows the content again or the error state.
     */
    @Override
    public void retry() {
        getMoney();
    }
}
