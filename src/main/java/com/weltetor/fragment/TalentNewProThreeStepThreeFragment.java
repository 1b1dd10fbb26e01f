/*
 * Loads, validates and saves three text fields of a product (costs included, costs not included,
 * booking notice), then moves on to step four. setup reads the product id from the host activity's
 * "proId" extra, registers this fragment on the default EventBus and calls newData, which fills
 * the fields with text decoded by Base64Util.jie. The next button does not save directly: it posts
 * a LoginSuccessdEvent, which this fragment receives in onEventMainThread and hands to save. save
 * posts the fields, and only when the triggering message was "下一步" does it call nextStep, which
 * asks the server whether the product may advance before opening TalentNewProFourStepActivity.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseFragment;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.CheckNextStepBean;
import com.weltetor.domain.GetNewProOtherBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.talent.TalentNewProFourStepActivity;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新建产品第三步第三个fragment
 */

public class TalentNewProThreeStepThreeFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.btn_back_pre)
    Button btn_back_pre;
    @BindView(R.id.et_fee_include)
    EditText et_fee_include;
    @BindView(R.id.et_fee_no_include)
    EditText et_fee_no_include;
    @BindView(R.id.et_pre_need_know)
    EditText et_pre_need_know;

    /**
     * Product id taken from the host activity's "proId" extra; it is sent with every request and
     * passed to step four, and if it is null save posts nothing.
     */
    private String mProId;
    /**
     * Message of the event that last triggered save; the save callback reads it to decide whether
     * nextStep follows.
     */
    private String mNextStep;
    //单例模式
    private static TalentNewProThreeStepThreeFragment instance = null;
    /**
     * Double-checked lazy creation: every call returns the same fragment object, so mProId and
     * mNextStep carry over between uses of it.
     */
    public static TalentNewProThreeStepThreeFragment getInstance(){
        if(instance == null){
            synchronized (TalentNewProThreeStepThreeFragment.class){
                if (instance == null){
                    instance = new TalentNewProThreeStepThreeFragment();
                }
            }
        }

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_newpro_three;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this,btn_next_step,btn_back_pre);
        // Must stay paired with the unregister in onDestroyView; without this registration the
        // next button would no longer reach save, since it only posts an event.
        EventBus.getDefault().register(this);
        if (getActivity().getIntent() != null) {
            mProId = getActivity().getIntent().getStringExtra("proId");
        }
        // Runs after mProId is read so the load request carries the product id.
        newData();
    }

    private void newData() {
        Map<String,String> map = new HashMap<>();
        map.put("productId",mProId);

        LoadNet.getDataPost("https://api.tripserver.example/dr/productCtrl/getProductStepThreeThree.do", getActivity(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                GetNewProOtherBean bean = JSON.parseObject(json,GetNewProOtherBean.class);
                // The fields are filled only when status is "1" and the cost-included text is
                // non-empty; otherwise they keep whatever they already hold, and the other two
                // values are decoded even if empty.
                if (bean.getStatus().equals("1") && !TextUtils.isEmpty(bean.getProductCostInclude())){
                    //费用包含
                    et_fee_include.setText((Base64Util.jie(bean.getProductCostInclude())));
                    //费用不含
                    et_fee_no_include.setText((Base64Util.jie(bean.getProductCostIncludeNo())));
                    //预订须知
                    et_pre_need_know.setText((Base64Util.jie(bean.getProductReserveNotice())));
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step:
                // Posting instead of calling save lets every registered LoginSuccessdEvent
                // subscriber, this fragment included, react to the same "下一步" message.
                EventBus.getDefault().post(new LoginSuccessdEvent("下一步"));
                break;
            case R.id.btn_back_pre:
                getActivity().onBackPressed();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event){
        // Only these two messages act; the constant is on the left, so a null message is simply
        // ignored.
        if ("保存2".equals(event.getMsg()) || "下一步".equals(event.getMsg())){
            mNextStep = event.getMsg();
            save();
        }
    }

    private void save() {
        // Checked in order, so only the first empty field gets a toast and nothing is sent.
        if (TextUtils.isEmpty(et_fee_include.getText().toString())){
            ToastUtil.showShortToastCenter("请填写费用包含!");
        }else if(TextUtils.isEmpty(et_fee_no_include.getText().toString())){
            ToastUtil.showShortToastCenter("请填写费用不含!");
        }else if(TextUtils.isEmpty(et_pre_need_know.getText().toString())){
            ToastUtil.showShortToastCenter("请填写费用须知!");
        }else if(mProId != null && !TextUtils.isEmpty(et_fee_include.getText().toString()) && !TextUtils.isEmpty(et_fee_no_include.getText().toString()) && !TextUtils.isEmpty(et_pre_need_know.getText().toString())){
                Map<String, String> map = new HashMap<>();
                map.put("productId", mProId);
                // Text is sent as typed; no Base64Util call is applied here, unlike the load path.
                map.put("productCostInclude", et_fee_include.getText().toString());
                map.put("productCostIncludeNo", et_fee_no_include.getText().toString());
                map.put("productReserveNotice", et_pre_need_know.getText().toString());
            LoadNet.getDataPost("https://api.tripserver.example/dr/productCtrl/saveProductStepThreeThree.do", getActivity(), map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    Result bean = JSON.parseObject(json,Result.class);
                    if (bean.getStatus().equals("1")){
                        // With "下一步" nextStep is requested before the success toast; "保存2" only
                        // saves.
                        if (mNextStep.equals("下一步")){
                            //走下一步请求
                            nextStep();
                        }
                        ToastUtil.showShortToast("保存成功");
                    }else {
                        ToastUtil.showShortToastCenter(bean.getMsg());
                    }
                }

                @Override
                public void failure(String error) {
                    ToastUtil.showShortToast("保存失败");
                }
            });
        }
    }

    private void nextStep() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.tripserver.example/dr/productCtrl/saveProductStepThreeNext.do", getActivity(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                CheckNextStepBean checkNextStepBean = JSON.parseObject(json, CheckNextStepBean.class);
                // Only type "pass" opens step four with the same proId; any other type shows
                // typeMsg and stays on this page.
                if (checkNextStepBean.getType().equals("pass")) {
                    //成功走下一步
                    Intent intent = new Intent(getActivity(), TalentNewProFourStepActivity.class);
                    intent.putExtra("proId", mProId);
                    startActivity(intent);
                } else {
                    //失败提示
                    ToastUtil.showShortToastCenter(checkNextStepBean.getTypeMsg());
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in setup, so a view created again does not leave a second
        // registration behind.
        EventBus.getDefault().unregister(this);
    }
}
