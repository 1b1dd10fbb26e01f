/*
 * Edits the product-feature text of one product, identified by the "proId" extra of the host
 * activity's intent. setup registers with the EventBus and loads any stored text into the field.
 * Saving is reached through a LoginSuccessdEvent whose message is "保存" or "下一步", and the next-step
 * button posts the latter. save sends the text, and only after a successful save in "下一步" mode
 * does nextStep ask the server whether to continue, opening TalentNewProFourStepActivity on
 * "pass". The bus registration made in setup is released in onDestroyView.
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
import com.weltetor.domain.NewProSpecialBean;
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

public class TalentNewProThreeOneFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @BindView(R.id.btn_back_pre)
    Button btn_back_pre;

    @BindView(R.id.et_pro)
    EditText et_pro;

    /**
     * Shared instance handed out by getInstance, created on the first call.
     */
    private static TalentNewProThreeOneFragment instance = null;
    private String mProId;
    private String mNextStep;


    /**
     * Creates the instance lazily under a class lock, checking again inside so two first callers
     * do not both create one.
     */
    public static TalentNewProThreeOneFragment getInstance() {
        if (instance == null)
        {
            synchronized (TalentNewProThreeOneFragment.class) {
                if (instance == null)
                {
                    instance = new TalentNewProThreeOneFragment();
                }
            }

        }
        return instance;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newpro_one;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        // Routes both buttons to onClick.
        ViewHelper.click(this, btn_next_step, btn_back_pre);
        // Needed for onEventMainThread to receive the event the next-step button posts; undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        //获取proId
        if (getActivity().getIntent() != null)
        {
            // mProId stays null if the extra is absent, and save then sends no request.
            mProId = getActivity().getIntent().getStringExtra("proId");
        }
        newData();

    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.travelguide.example/dr/productCtrl/getProductStepThreeOne.do", getActivity(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                NewProSpecialBean bean = JSON.parseObject(json, NewProSpecialBean.class);
                if (bean.getStatus().equals("1"))
                {
                    // Fills the field only for status "1" with non-empty feature info, passing the
                    // stored text through Base64Util.jie first.
                    if (!TextUtils.isEmpty(bean.getProductFeatureInfo()))
                    {
                        et_pro.setText(Base64Util.jie(bean.getProductFeatureInfo()));
                    }
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Does not save directly: posts an event that this fragment itself receives in
                // onEventMainThread, which then calls save.
                EventBus.getDefault().post(new LoginSuccessdEvent("下一步"));
                break;
            case R.id.btn_back_pre:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    //点击下一步
    private void nextStep() {
        // Called only after a successful save in "下一步" mode; the server's check decides whether
        // the next step opens.
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.travelguide.example/dr/productCtrl/saveProductStepThreeNext.do", getActivity(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                CheckNextStepBean checkNextStepBean = JSON.parseObject(json, CheckNextStepBean.class);
                // Any type other than "pass" shows the server's message and stays on this page.
                if (checkNextStepBean.getType().equals("pass"))
                {
                    Intent intent = new Intent(getActivity(), TalentNewProFourStepActivity.class);
                    intent.putExtra("proId", mProId);
                    startActivity(intent);
                } else
                {
                    ToastUtil.showShortToastCenter(checkNextStepBean.getTypeMsg());
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // Other messages are ignored; the message is kept in mNextStep so the save callback knows
        // whether to continue.
        if ("保存".equals(event.getMsg()) || "下一步".equals(event.getMsg()))
        {
            mNextStep = event.getMsg();
            save();
        }
    }

    private void save() {
        // Empty text only shows a prompt; no request is sent.
        if (TextUtils.isEmpty(et_pro.getText().toString()))
        {
            ToastUtil.showShortToastCenter("请填写产品特色!");
        } else
        {
            if (mProId != null)
            {
                Map<String, String> map = new HashMap<>();
                map.put("productId", mProId);
                map.put("productFeatureInfo", et_pro.getText().toString());
                LoadNet.getDataPost("https://api.travelguide.example/dr/productCtrl/saveProductStepThreeOne.do", getActivity(), map, new LoadNetHttp() {
                    @Override
                    public void success(String json) {
                        Result result = JSON.parseObject(json, Result.class);
                        // A status other than "1" shows the server message and returns, so
                        // nextStep never runs after a failed save.
                        if (!result.getStatus().equals("1"))
                        {
                            ToastUtil.showShortToastCenter(result.getMsg());
                            return;
                        }
                        // In "下一步" mode nextStep is started, and the success toast below still
                        // shows.
                        if ("下一步".equals(mNextStep))
                        {
                            nextStep();
                        }
                        ToastUtil.showShortToast("保存成功");
                    }

                    @Override
                    public void failure(String error) {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus keeps registered subscribers, so unregistering here stops events reaching this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
