/*
 * Shows the product's itinerary as an expandable list with one group per day and that day's
 * modules as children. setup reads "proId", registers on the default EventBus, creates the lists
 * and calls newData, which appends the server's days and modules into mDayTitle and child and then
 * has editTextListener build the adapter and expand every group. Tapping a module opens
 * AddRouteActivity for result; on return, and after a successful delete, both lists are cleared
 * and newData reloads them. Day-title edits are only sent to the server, and any
 * LoginSuccessdEvent toggles the group at its position.
 */
package com.weltetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.adapter.ExpandListViewAdapter;
import com.weltetor.base.BaseFragment;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.GetNewProDayInfo;
import com.weltetor.domain.ModuleInfoListBean;
import com.weltetor.domain.Result;
import com.weltetor.domain.TravelInfoListBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.net.NetCallBack;
import com.weltetor.ui.talent.AddRouteActivity;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新建产品第三步第二个fragment
 */

public class TalentNewProThreeStepTwoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.expand_lv)
    MyExpandableListView expand_lv;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.btn_back_pre)
    Button btn_back_pre;

    /**
     * Product id from the host activity's "proId" extra; it keys every request and is passed on to
     * AddRouteActivity.
     */
    private String mProId;
    /**
     * Parallel with child: index i holds day i and child.get(i) holds that day's modules; the
     * adapter is given these same list objects.
     */
    private List<TravelInfoListBean> mDayTitle;
    /**
     * Scratch list replaced for each day inside newData, so after a load it refers to the last
     * day's modules.
     */
    private List<ModuleInfoListBean> mRouteTitle;
    private List<List<ModuleInfoListBean>> child;
    private ExpandListViewAdapter mExAdapter;

    //单例模式
    private static TalentNewProThreeStepTwoFragment instance = null;
    /**
     * Double-checked lazy creation returning one shared fragment object on every call.
     */
    public static TalentNewProThreeStepTwoFragment getInstance(){
        if(instance == null){
            synchronized (TalentNewProThreeStepTwoFragment.class){
                if (instance == null){
                    instance = new TalentNewProThreeStepTwoFragment();
                }
            }
        }

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talent_new_pro_three_step_two;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one used in startActivityForResult below; resultCode is not
        // checked, so any return from AddRouteActivity reloads the list.
        switch (requestCode) {
            case 1:
                //重新请求数据
                mDayTitle.clear();
                child.clear();
                newData();
                break;
        }
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this,btn_next_step,btn_back_pre);
        if (getActivity().getIntent() !=null){
            mProId = getActivity().getIntent().getStringExtra("proId");
        }
        EventBus.getDefault().register(this);
        // Created before newData because its callback appends into them.
        mDayTitle = new ArrayList<>();
        child = new ArrayList<>();
        //请求显示数据
        newData();
    }

    private void newData() {
        Map<String,String> map = new HashMap<>();
        map.put("productId",mProId);
        LoadNet.getDataPost("https://api.tripserver.example/dr/productCtrl/getProductDayInfo.do", getActivity(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                GetNewProDayInfo bean = JSON.parseObject(json,GetNewProDayInfo.class);
                if (bean.getStatus().equals("1")){
                    // Example: two days holding 3 and 1 modules give mDayTitle of size 2 and child
                    // of [[m1, m2, m3], [m4]].
                    for(int i = 0; i < bean.getTravelInfoList().size();i++){
                        mDayTitle.add(bean.getTravelInfoList().get(i));
                        mRouteTitle = new ArrayList<>();
                        for (int j = 0; j < mDayTitle.get(i).getModuleInfoList().size(); j++){
                            mRouteTitle.add(mDayTitle.get(i).getModuleInfoList().get(j));
                        }
                        child.add(mRouteTitle);
                    }
                    // Runs after every successful load, so each reload builds a new adapter and
                    // expands all groups again.
                    editTextListener();
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    private void editTextListener() {
        expand_lv.setGroupIndicator(null);
        expand_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(getActivity(), AddRouteActivity.class);
                // A position equal to the day's module count is past the last module and is
                // treated as new (type "1", number childPosition + 1, e.g. 3 modules gives "4");
                // any smaller position edits that module (type "2") using its list number.
                if (childPosition != child.get(groupPosition).size()) {
                    intent.putExtra("day",mDayTitle.get(groupPosition).getTravelNumber());
                    intent.putExtra("child",child.get(groupPosition).get(childPosition).getListNumber());
                    intent.putExtra("proId",mProId);
                    intent.putExtra("type","2");
                }else {//新建
                    intent.putExtra("day",mDayTitle.get(groupPosition).getTravelNumber());
                    intent.putExtra("child","" + (childPosition + 1));
                    intent.putExtra("proId",mProId);
                    intent.putExtra("type","1");
                }
                startActivityForResult(intent,1);
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        mExAdapter = new ExpandListViewAdapter(getActivity(),mDayTitle,child);
        expand_lv.setAdapter(mExAdapter);
        // A cache colour hint of 0 is transparent, so no solid colour is drawn behind rows while
        // scrolling.
        expand_lv.setCacheColorHint(0);//去掉滑动时的背景色
        for (int i = 0; i < mDayTitle.size(); i++) {
            expand_lv.expandGroup(i);
        }

        //删除模块
        mExAdapter.setOnDeleteClickListener(new ExpandListViewAdapter.deleteListener() {
            @Override
            public void onDeleteClick(int groupposition, int childposition) {
                deleteModule(groupposition, childposition);
            }
        });
        //编辑每天标题
        mExAdapter.setOnEditClickListener(new ExpandListViewAdapter.EditListener() {
            @Override
            public void onEditClick(int groupposition, String text) {
                updateDayTitle(groupposition, text);
            }
        });
    }

    /**
     * The server identifies the module by day number and module list number, not by list
     * positions; only status "1" reloads and shows the toast, and any other status passes
     * silently.
     */
    private void deleteModule(int group ,int childposition) {
        Map<String, String> map = new HashMap<>();
        map.put("productId",mProId);
        map.put("dayNum", mDayTitle.get(group).getTravelNumber());
        map.put("moduleNum", child.get(group).get(childposition).getListNumber());
        LoadNet.net("https://api.tripserver.example/dr/productCtrl/deleteProductStepThreeTwoDayModule.do", map, new NetCallBack<Result>(Result.class,getActivity()) {
            @Override
            public void onResponse(Result response, int id) {
                if(response.getStatus().equals("1")){
                    mDayTitle.clear();
                    child.clear();
                    newData();
                    ToastUtil.showShortToastCenter("删除成功");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Only a failing status is shown, using the server message; the local list is neither updated
     * nor reloaded after the change.
     */
    private void updateDayTitle(int group , String text) {
        Map<String, String> map = new HashMap<>();
        map.put("productId",mProId);
        map.put("dayNum", mDayTitle.get(group).getTravelNumber());
        map.put("dayTitle", text);
        LoadNet.net("https://api.tripserver.example/dr/productCtrl/saveProductStepThreeTwoDayTitle.do", map, new NetCallBack<Result>(Result.class,getActivity()) {
            @Override
            public void onResponse(Result response, int id) {
                if (!response.getStatus().equals("1")) {
                    ToastUtil.showShortToastCenter(response.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessdEvent event) {
        // No check of the event's message is made, so every LoginSuccessdEvent on the bus,
        // including the one posted by onClick below, toggles the group at its position.
        if (expand_lv.isGroupExpanded(event.getPosition())) {
            expand_lv.collapseGroup(event.getPosition());
        } else {
            expand_lv.expandGroup(event.getPosition());
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step:
                // Posts "下一步" on the default bus for whichever subscribers handle it; this
                // fragment saves nothing itself.
                EventBus.getDefault().post(new LoginSuccessdEvent("下一步"));
                break;
            case R.id.btn_back_pre:
                getActivity().onBackPressed();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in setup so the event subscriber stops once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
