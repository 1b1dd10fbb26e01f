/*
 * Lets the user pick a travel date and a number of people for a product, then passes the choice to
 * OrderFillActivity. setup reads "proId" and "proNumber", newData posts the product id and, on
 * success, flattens each month's day/price entries and collects the month numbers, then myCalendar
 * groups the entries by "yyyy-MM" and starts the calendar. Picking a priced day stores its rounded
 * price in money and writes money × people to tv_total, and the +/- buttons recompute that
 * product. A TextWatcher on tv_total enables the next button only for a non-empty total other than
 * "¥0".
 */
package com.weltetor.ui.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.ProductModelsBean;
import com.weltetor.domain.SelectDateBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.StringUtils;
import com.weltetor.widget.CommonCalendarView;
import com.weltetor.widget.ExpandViewRect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择日期
 */

public class SelectDateMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_select_date_back_arrow)
    ImageView iv_select_date_back_arrow;
    @BindView(R.id.tv_people_number)
    TextView tv_people_number;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.main_dp)
    CommonCalendarView calendarView;

    /**
     * Month numbers of every returned month in server order, given to the calendar's init.
     */
    private List monthList;
    /**
     * After loading, holds the first returned month; init receives month - 1, e.g. 8 becomes 7.
     */
    private int month;

    /**
     * Rounded unit price of the selected day; it stays 0 until a day is picked, which the +/-
     * handlers test to leave the total alone.
     */
    private int money;
    private int mMonthSize;
    private List<ProductModelsBean> productListBeans;
    private List<String> mDate;
    private List<String> mMoney;
    /**
     * Maps "yyyy-MM" to that month's ProductModelsBean list; the calendar reads it through
     * getDataSource.
     */
    private Map<String,List> mYearMonthMap=new HashMap<>();
    private String mSelectedDay;
    /**
     * Unrounded price of the selected day, sent as "productPrice", while money keeps the rounded
     * value used for totals.
     */
    private Float mProductPrice;
    private String proId;
    private String proNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_select_date_back_arrow, iv_reduce, iv_add, btn_next_step);
        ExpandViewRect.expandViewTouchDelegate(iv_select_date_back_arrow, 10, 10, 10, 10);
        productListBeans = new ArrayList<>();
        mDate=new ArrayList<>();
        mMoney=new ArrayList<>();
        monthList = new ArrayList();
        newData();
        totalMoneyChangeListener();
    }

    private void newData() {
        if (getIntent()!= null) {
            proId = getIntent().getStringExtra("proId");
            proNumber = getIntent().getStringExtra("proNumber");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", proId);
        LoadNet.getDataPost("https://api.travel-shop.example/app/orderCtrl/showOrderPage.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                SelectDateBean selectDateBean = JSON.parseObject(context, SelectDateBean.class);
                // Only a non-null response with status "1" fills the lists; any other reply leaves
                // the calendar uninitialised.
                if (selectDateBean != null && selectDateBean.getStatus().equals("1")) {
                    for (int i=0;i<selectDateBean.getProductDayModels().size();i++){
                        productListBeans.addAll(selectDateBean.getProductDayModels().get(i).getProductModels());
                    }
                    // mDate and mMoney are filled in step, so index i in both refers to the same
                    // day.
                    for (int i = 0; i < productListBeans.size(); i++) {
                        mDate.add(productListBeans.get(i).getDay());
                        mMoney.add(productListBeans.get(i).getPrice());

                    }
                    // With no months returned, myCalendar never runs and the calendar stays empty.
                    if (selectDateBean.getProductDayModels().size() > 0) {
                        mMonthSize = selectDateBean.getProductDayModels().size();
                        for (int i = 0; i < selectDateBean.getProductDayModels().size(); i++) {
                            String[] yearMonth = selectDateBean.getProductDayModels().get(i).getYearMonth().split("-");
                            // yearMonth[1] is the month part, e.g. "2017-08" → 8.
                            month = Integer.parseInt(yearMonth[1]);
                            monthList.add(month);
                        }
                        // The loop above leaves month at the last month, so it is reset to the
                        // first for the calendar's start.
                        String[] yearMonth = selectDateBean.getProductDayModels().get(0).getYearMonth().split("-");
                        month = Integer.parseInt(yearMonth[1]);
                        myCalendar();

                    }

                }

            }

            @Override
            public void failure(String error) {
                // Network failures only show a toast; the lists stay empty.
                Toast.makeText(SelectDateMoneyActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //监听总金额
    private void totalMoneyChangeListener() {
        // onTextChanged fires on every setText, including those from day selection and the +/-
        // buttons, so the button state follows each new total.
        tv_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceType")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty text or "¥0" disables the button and greys it; e.g. "¥1200" enables it
                // with the red background.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("¥0")) {
                    btn_next_step.setBackground(getResources().getDrawable(R.drawable.selector_bg_text_gray));
                    btn_next_step.setEnabled(false);
                } else {
                    btn_next_step.setBackground(getResources().getDrawable(R.drawable.selector_red_bg));
                    btn_next_step.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds day/price beans from the parallel lists, groups them by month, then initialises the
     * calendar.
     */
    private void myCalendar() {
        List<ProductModelsBean> mDatePriceList =new ArrayList<>();
        for (int i = 0; i < mDate.size(); i++) {
            ProductModelsBean pro=new ProductModelsBean();
            pro.setDay(mDate.get(i));
            pro.setPrice(mMoney.get(i));
            mDatePriceList.add(pro);
        }
        // group the prices by "yyyy-MM"
        for (ProductModelsBean productDatePrice : mDatePriceList) {
            // Takes everything before the last '-', so a "yyyy-MM-dd" day yields the "yyyy-MM"
            // key.
            String yearMonth = TextUtils
                    .substring(productDatePrice.getDay(), 0,
                            TextUtils.lastIndexOf(productDatePrice.getDay(), '-'));
            List list = mYearMonthMap.get(yearMonth);
            if (null == list) {
                list = new ArrayList<>();
                list.add(productDatePrice);
                mYearMonthMap.put(yearMonth, list);
            } else {
                list.add(productDatePrice);
            }
        }

        // The month count must be set before init so the calendar knows how many months to lay
        // out.
        calendarView.setmMonthSize(mMonthSize);
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public int getMaxYear() {
                // Lets the calendar reach up to the year after the current one.
                return Calendar.getInstance().get(Calendar.YEAR) + 1;
            }

            // Plain day selection is ignored; only days carrying price data are acted on below.
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {

            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List datePrices, View view) {
                // A null list means the tapped day has no price data, so the cell is not selected.
                if (datePrices == null) {
                    return;
                }
                view.setSelected(true);
                // Zero-pads month and day to match the server's day format, e.g. month 3, day 7
                // gives "-03-07".
                String priceDate = String.format("%s-%s-%s", year, StringUtils
                        .leftPad("" + month, 2, "0"), StringUtils
                        .leftPad(String.valueOf(day), 2, "0"));

                for (int i = 0; i < datePrices.size(); i++) {
                    ProductModelsBean datePrice = (ProductModelsBean)datePrices.get(i);
                    if (datePrice != null && TextUtils
                            .equals(datePrice.getDay(), priceDate)) {
                         // Rounds the price to a whole amount, e.g. "1299.6" becomes 1300; with 2
                         // people tv_total shows "¥2600".
                         money= Integer.parseInt(String.valueOf(Math.round(Float.parseFloat(datePrice.getPrice()))));
                        int people= Integer.valueOf(tv_people_number.getText().toString());
                        mProductPrice = Float.valueOf(datePrice.getPrice());
                        tv_total.setText("¥"+money*people);
                        mSelectedDay =datePrice.getDay();

                    }
                }


            }

            @Override
            public void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay) {

                // Called per calendar cell; a cell whose date matches the bean's day gets a "¥
                // price" label and is enabled.
                ProductModelsBean productDatePrice = (ProductModelsBean) obj;


                if (TextUtils
                        .equals(productDatePrice.getDay(),
                                String.format("%s-%s-%s", gridItemYear,
                                        StringUtils
                                                .leftPad("" + gridItemMonth, 2, "0"),
                                        StringUtils
                                                .leftPad(String.valueOf(gridItemDay), 2,
                                                        "0")))) {

                        CommonCalendarView.GridViewHolder viewHolder = (CommonCalendarView.GridViewHolder) view.getTag();
                        viewHolder.mPriceTv.setText(String.format("¥ %s", productDatePrice.getPrice()));
                        view.setEnabled(true);
                        viewHolder.mTextView.setEnabled(true);

                }
            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        }, month - 1, monthList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The "money" extra is the displayed string including the "¥" sign, while
            // "productPrice" carries the unit price.
            case R.id.btn_next_step:
                if (!TextUtils.isEmpty(tv_total.getText().toString())) {
                    Intent intent=new Intent(this,OrderFillActivity.class);
                    intent.putExtra("date",mSelectedDay);
                    intent.putExtra("people",tv_people_number.getText().toString());
                    intent.putExtra("money",tv_total.getText().toString());
                    intent.putExtra("productPrice",String.valueOf(mProductPrice));
                    intent.putExtra("proid",proId);
                    intent.putExtra("proNumber",proNumber);
                    startActivity(intent);
                }
                break;
            case R.id.iv_select_date_back_arrow:
                onBackPressed();
                break;
            case R.id.iv_reduce:
                int i = Integer.valueOf(tv_people_number.getText().toString());
                // Decrements only from 2 or more, so the count never drops below 1; at 1 the minus
                // icon turns grey and a toast appears.
                if (i >= 2) {
                    iv_add.setImageDrawable(getResources().getDrawable(R.drawable.add_people));
                    iv_reduce.setImageDrawable(getResources().getDrawable(R.drawable.reduce_people));
                    tv_people_number.setText("" + (i - 1));
                    // Before a day is chosen money is 0, so only the count changes and the button
                    // stays disabled.
                    if (money != 0) {
                        tv_total.setText("¥" + money * (i - 1));
                    }
                } else {
                    iv_reduce.setImageDrawable(getResources().getDrawable(R.drawable.reducepeople_gray));
                    Toast.makeText(this, "不能再减了！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_add:
                int people = Integer.valueOf(tv_people_number.getText().toString());
                // Increments only below 9, so 9 is the upper limit; at 9 the plus icon turns grey
                // and a toast appears.
                if (people < 9) {
                    iv_add.setImageDrawable(getResources().getDrawable(R.drawable.add_people));
                    iv_reduce.setImageDrawable(getResources().getDrawable(R.drawable.reduce_people));
                    tv_people_number.setText("" + (people+1));
                    if (money != 0) {
                        tv_total.setText("¥" + money * (people + 1));
                    }
                } else {
                    iv_add.setImageDrawable(getResources().getDrawable(R.drawable.addpeople_gray));
                    Toast.makeText(this, "不能再加了！", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


}
