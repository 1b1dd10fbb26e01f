/*
 * Shows the details of one order, fetched by the id passed in the intent extra "getOrderId".
 * setup() puts the empty view into its loading state and posts that id to the server. The success
 * callback parses the JSON into a DROrderInfoBean. When its status is "1", the callback fills the
 * header text views and calls initBiaoGe() to build three tables. Any other status, or a network
 * failure, shows the error state, and retry() posts the same id again. The row builders share the
 * tableRow and textView fields as scratch references, so those fields only ever point at the last
 * row built.
 */
package com.weltetor.ui.talent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.domain.DROrderInfoBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.ExpandViewRect;

import java.util.HashMap;
import java.util.List;

public class DROrderInfoActivity extends BaseActivity implements EmptyView.RetryListener {

    @BindView(R.id.tableLayout)
    TableLayout tableLayout;
    @BindView(R.id.tableLayout_liuzhuan_mingxi)
    TableLayout tableLayout_liuzhuan_mingxi;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.dingdanzhuangtai)
    TextView dingdanzhuangtai;
    @BindView(R.id.dingdanjine)
    TextView dingdanjine;
    @BindView(R.id.dingdanrenshu)
    TextView dingdanrenshu;
    @BindView(R.id.chanpinmingcheng)
    TextView chanpinmingcheng;
    @BindView(R.id.chuxingriqi)
    TextView chuxingriqi;
    @BindView(R.id.lianxiren)
    TextView lianxiren;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.teshuyaoqiu)
    TextView teshuyaoqiu;
    @BindView(R.id.tableLayout_two)
    TableLayout tableLayoutTwo;
    /**
     * Scratch references that addRow, addRowOperateRecords and addFeiYongMingXibiao overwrite on
     * every row; the row and cells they hold once it is built live only in the table it was added
     * to.
     */
    private TableRow tableRow;
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    @BindView(R.id.feiyongzongji)
    TextView feiyongzongji;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.lv_ringp)
    LVCircularSmile lvCircularSmile;
    @BindView(R.id.lllllllll)
    ScrollView scrollView;
    /**
     * Set in the success callback before initBiaoGe() runs; initBiaoGe and the row builders read
     * these fields, so the assignments must come first.
     */
    private DROrderInfoBean bean;
    private List<DROrderInfoBean.PopOrderInfo> beanPeopleInfos;
    private Intent intent;
    private HashMap map;
    private List<DROrderInfoBean.OperateRecordsBean> operateRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.dr_order_info_activity;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Widens the back button's touch area by 20 on each side so a tap slightly outside the
        // small icon still counts.
        ExpandViewRect.expandViewTouchDelegate(ivReturn, 20, 20, 20, 20);
        intent = getIntent();
        // Ties the empty view to the scroll view and registers this activity as its retry
        // listener, so retry() below is reached from the error state.
        emptyView.bind(scrollView).setRetryListener(this);
        emptyView.loading();
        // If the extra is absent, null is sent as "orderId".
        initDataFromNet(intent.getStringExtra("getOrderId"));
    }

    /**
     * Builds the request map with the single key "orderId" and posts it; all screen filling
     * happens inside the callbacks.
     */
    private void initDataFromNet(String getOrderId) {
        map = new HashMap();
        map.put("orderId", getOrderId);
        LoadNet.getDataPost("https://api.travel-app.example/dr/orderCtrl/findDarenOrderDetail.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                // Marks success before the status check; on a status other than "1" the else
                // branch switches the view to errorNet() straight after.
                emptyView.success();
                bean = JSON.parseObject(json, DROrderInfoBean.class);
                if ("1".equals(bean.getStatus())) {
                    beanPeopleInfos = bean.getPeopleInfos();
                    operateRecords = bean.getOperateRecords();
                    // A null mobile becomes "" so the length check below can run; "" is shorter
                    // than 11, so it is shown empty.
                    String mobile = bean.getContactMobile() == null ? "" : bean.getContactMobile();
                    // Masks the middle four digits of the phone number, e.g. "12345678901" becomes
                    // "123****8901". A missing or shorter number is shown as it is.
                    lianxidianhua.setText("联系电话 ：" + (mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7, 11)));
                    teshuyaoqiu.setText(bean.getSpecialMemo());
                    lianxiren.setText("联 系 人   ：" + bean.getContactName());
                    dingdanhao.setText("订单编号 ：" + bean.getOrderNum());
                    // The same total feeds both this amount and the "费用总计" (total cost) line
                    // below.
                    dingdanjine.setText("￥" + bean.getTotalNum());
                    chanpinmingcheng.setText("产品名称 ：" + bean.getProductName());
                    chuxingriqi.setText("出行日期 ：" + bean.getTravelDate() + " 至 " + bean.getTravelEndDate());
                    youxiang.setText("邮      箱   ： ");
                    dingdanrenshu.setText("订单人数  ：" + bean.getTravelNum());
                    feiyongzongji.setText("费用总计 ： " + bean.getTotalNum());
                    // Runs only after all fields are set, since it reads bean and both lists.
                    initBiaoGe();
                    // Codes "1" to "9" map to status labels, from new (新建) through refund done
                    // (退款完成) to cancelled (取消); any other code matches no case and leaves the
                    // status text unchanged.
                    switch (bean.getOrderStatus()) {
                        case "1":
                            dingdanzhuangtai.setText(" 订单状态 ：新建");
                            break;
                        case "2":
                            dingdanzhuangtai.setText(" 订单状态 ：待确认");
                            break;
                        case "3":
                            dingdanzhuangtai.setText(" 订单状态 ：待支付");
                            break;
                        case "4":
                            dingdanzhuangtai.setText(" 订单状态 ：部分支付");
                            break;
                        case "5":
                            dingdanzhuangtai.setText(" 订单状态 ：支付完成");
                            break;
                        case "6":
                            dingdanzhuangtai.setText(" 订单状态 ：完成");
                            break;
                        case "7":
                            dingdanzhuangtai.setText(" 订单状态 ：退款申请");
                            break;
                        case "8":
                            dingdanzhuangtai.setText(" 订单状态 ：退款完成");
                            break;
                        case "9":
                            dingdanzhuangtai.setText(" 订单状态 ：取消");
                            break;
                    }
                } else {
                    // Shows the server's msg, then the error state, which offers retry.
                    ToastUtil.showShortToast(bean.getMsg());
                    emptyView.errorNet();
                }
            }

            @Override
            public void failure(String error) {
                emptyView.errorNet();
            }
        });
    }

    /**
     * Fills three tables in this order: one row per traveller in tableLayout, one per operate
     * record in tableLayout_liuzhuan_mingxi, then two fee rows in tableLayoutTwo.
     */
    private void initBiaoGe() {

        for (int i = 0; i < beanPeopleInfos.size(); i++) {
            addRow(beanPeopleInfos, i);
        }
        for (int i = 0; i < operateRecords.size(); i++) {
            addRowOperateRecords(operateRecords, i);
        }
        // Two fixed fee rows. Row 0 shows unit price, traveller count and standard total. Row 1
        // shows the extra fee as both price and total with a quantity of "1". For example, price
        // 100 with 3 travellers gives the row 标准金额 | 100 | 3 | total.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                addFeiYongMingXibiao("标准金额", bean.getProductPrice(), bean.getTravelNum(), bean.getTotalStandardNum(), i);
            } else {
                addFeiYongMingXibiao("附加费用", bean.getTotalOtherFeeNum(), "1", bean.getTotalOtherFeeNum(), i);
            }
        }

    }

    /**
     * Builds one four-cell row from the operaterecords_one to _four cell layouts, with the four
     * strings in argument order.
     */
    private void addFeiYongMingXibiao(String titleOne, String titleTwo, String titlethere, String titleFour, int i) {
        tableRow = new TableRow(this);
        View view = View.inflate(this, R.layout.operaterecords_one, null);
        textView1 = (TextView) view.findViewById(R.id.tv_operaterecords_one);
        textView1.setText(titleOne);

        View view2 = View.inflate(this, R.layout.operaterecords_two, null);
        textView2 = (TextView) view2.findViewById(R.id.tv_operaterecords_two);
        textView2.setText(titleTwo);

        View view3 = View.inflate(this, R.layout.operaterecords_three, null);
        textView3 = (TextView) view3.findViewById(R.id.tv_operaterecords_three);
        textView3.setText(titlethere);

        View view4 = View.inflate(this, R.layout.operaterecords_four, null);
        textView4 = (TextView) view4.findViewById(R.id.tv_operaterecords_four);
        textView4.setText(titleFour);

        tableRow.addView(view);
        tableRow.addView(view2);
        tableRow.addView(view3);
        tableRow.addView(view4);
        tableLayoutTwo.addView(tableRow);

    }

    /**
     * Builds one row per record using the same four cell layouts as the fee table.
     */
    private void addRowOperateRecords(List<DROrderInfoBean.OperateRecordsBean> operateRecords, int i) {
        tableRow = new TableRow(this);
        View view = View.inflate(this, R.layout.operaterecords_one, null);
        textView1 = (TextView) view.findViewById(R.id.tv_operaterecords_one);
        // The number column counts down, so with 3 records the rows read 3, 2, 1 in list order.
        textView1.setText(Integer.toString(operateRecords.size() - i));

        View view2 = View.inflate(this, R.layout.operaterecords_two, null);
        textView2 = (TextView) view2.findViewById(R.id.tv_operaterecords_two);
        textView2.setText(operateRecords.get(i).getOperateStatus());

        View view3 = View.inflate(this, R.layout.operaterecords_three, null);
        textView3 = (TextView) view3.findViewById(R.id.tv_operaterecords_three);
        textView3.setText(operateRecords.get(i).getOperateDate());

        View view4 = View.inflate(this, R.layout.operaterecords_four, null);
        textView4 = (TextView) view4.findViewById(R.id.tv_operaterecords_four);
        textView4.setText(operateRecords.get(i).getOperater());

        tableRow.addView(view);
        tableRow.addView(view2);
        tableRow.addView(view3);
        tableRow.addView(view4);
        tableLayout_liuzhuan_mingxi.addView(tableRow);
    }

    /**
     * Inflates five cells, but adds them as id, name, sex, card type, card number, so view1 (the
     * name) goes in second even though it is inflated third.
     */
    private void addRow(List<DROrderInfoBean.PopOrderInfo> beanPeopleInfos, int i) {
        tableRow = new TableRow(this);

        View view = View.inflate(this, R.layout.textlayout, null);
        textView = (TextView) view.findViewById(R.id.tv_item_item);
        textView.setText(beanPeopleInfos.get(i).getPeopleId());

        View view2 = View.inflate(this, R.layout.textlayout2, null);
        textView2 = (TextView) view2.findViewById(R.id.tv_item2_item);
        // Only "1" shows 男 (male); any other value, including null, shows 女 (female).
        if ("1".equals(beanPeopleInfos.get(i).getSex())) {
            textView2.setText("男");
        } else {
            textView2.setText("女");
        }

        View view1 = View.inflate(this, R.layout.textlayout1, null);
        textView1 = (TextView) view1.findViewById(R.id.tv_item1_item);
        textView1.setText(beanPeopleInfos.get(i).getCustName());

        View view3 = View.inflate(this, R.layout.textlayout3, null);
        textView3 = (TextView) view3.findViewById(R.id.tv_item3_item);
        // Only "1" shows 身份证 (ID card); anything else shows 护照 (passport).
        if ("1".equals(beanPeopleInfos.get(i).getCardType())) {
            textView3.setText("身份证");
        } else {
            textView3.setText("护照");
        }

        View view4 = View.inflate(this, R.layout.textlayout4, null);
        textView4 = (TextView) view4.findViewById(R.id.tv_item4_item);
        textView4.setText(beanPeopleInfos.get(i).getCardNo());

        tableRow.addView(view);
        tableRow.addView(view1);
        tableRow.addView(view2);
        tableRow.addView(view3);
        tableRow.addView(view4);
        tableLayout.addView(tableRow);

    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    @Override
    public void retry() {
        emptyView.loading();
        lvCircularSmile.startAnim(5000);
        initDataFromNet(intent.getStringExtra("getOrderId"));
    }
}
