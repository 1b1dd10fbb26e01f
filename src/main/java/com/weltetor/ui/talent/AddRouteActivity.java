/*
 * Lets a user edit one segment of a day's route for a product (a title, a text body, a transport
 * type and images) and save it to the server. On start it reads the day, segment, product and type
 * from the launching intent and loads the transport types. Only after those arrive does it load
 * the saved segment, so the saved type code can be matched to a name. Picked gallery images are
 * uploaded one at a time, and their server paths join the adapter's upload list. Saving checks all
 * four parts before posting, and the confirm button saves first and leaves only once the server
 * accepts.
 */
package com.weltetor.ui.talent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltetor.R;
import com.weltetor.adapter.AddRouteTransportAdapter;
import com.weltetor.adapter.NewProImgAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.GetTravelType;
import com.weltetor.domain.ImgUploadBean;
import com.weltetor.domain.ModuleInfoListBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.utils.Base64Util;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.ExpandViewRect;
import com.weltetor.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/编辑达人行程详情
 */
public class AddRouteActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_PICK = 101;
    @BindView(R.id.gv_img)
    MyGridView gv_img;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tv_transport)
    TextView tv_transport;//交通方式
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.et_route_title)
    EditText et_route_title;
    @BindView(R.id.et_route_detail)
    EditText et_route_detail;
    @BindView(R.id.iv_addroute_back_arrow)
    ImageView iv_addroute_back_arrow;
    /**
     * Marks that no transport is chosen yet. toLine refuses to save while it is still "-1", and it
     * changes only when the loaded segment matches a dictionary item or the user picks one.
     */
    private String typeCode = "-1";
    /**
     * Read from the intent extras in setup and sent unchanged as request parameters by the load
     * and save calls.
     */
    private String mDayNumber, mMouduleNum, mProId, mType;
    private AddRouteTransportAdapter mTransportAdapter;
    /**
     * Transport dictionary from the server, kept in the same order as mTransport, so a popup row
     * position maps to both a name and its item code.
     */
    private List<GetTravelType.DataBean.XyTypeDictionarysBean> xyTypeDictionarysBeanList;
    private List<String> mTransport;
    private String[] toBeStored;
    /**
     * Static, so it is shared by every instance of this screen. It flips on each tap of the
     * transport field to decide whether the popup is shown.
     */
    private static boolean isClick;
    private NewProImgAdapter mImgAdapter;
    private List<LocalMedia> selectList;
    private List<LocalMedia> mImgList;
    /**
     * Server paths of images already attached to the segment, filled by newData and handed to the
     * adapter as its upload list.
     */
    private List<String> mUpLoadList;
    /**
     * Full URLs shown in the grid. Its size also gives the position of the add cell.
     */
    private List<String> mNewProImgList;
    /**
     * When true, a successful save also leaves the screen. The confirm button sets it and the save
     * button clears it.
     */
    private static boolean back = false;
    /**
     * Static flag, reset in setup and set only when the server accepts a save. It lets the confirm
     * button skip a second save.
     */
    private static boolean isSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addroute;
    }

    /**
     * Only REQUEST_PICK is handled, and a null intent, as from a cancelled picker, does nothing.
     * The first picked image's compressed file is uploaded, which relies on compress(true) in
     * uploadHeadImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK:
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mImgList.addAll(selectList);
                    LoadNet.filePostDarenRoute("https://api.trip-platform.example/app/comCtrl/uploadFileApp.do", this, new File(selectList.get(0).getCompressPath()), new LoadNetHttp() {
                        @Override
                        public void success(String json) {
                            ImgUploadBean imgUploadBean = JSON.parseObject(json, ImgUploadBean.class);
                            // The short server path goes into the adapter's upload list, which
                            // toLine later sends, while the full URL goes into the display list.
                            mImgAdapter.getmImgUploadList().add(imgUploadBean.getFileUploadPath());
                            // The picker allows one image, so this adds one display URL per
                            // upload.
                            for (int i = 0; i < selectList.size(); i++) {
                                mNewProImgList.add(imgUploadBean.getFileUploadPathFull());
                            }
                            mImgAdapter.setData(mNewProImgList, mImgAdapter.getmImgUploadList());//第一个显示的是已经存在服务器的图片，第二个是上传给服务器的图片格式
                            gv_img.setAdapter(mImgAdapter);
                            mImgAdapter.notifyDataSetChanged();
                        }

                        // On failure the picked image is still in mImgList, but the grid does not
                        // change; the user is told.
                        @Override
                        public void failure(String error) {
                            ToastUtil.showLongToast("上传失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Both day and proId must be present, otherwise finish() is called. finish() only schedules
     * the close, so the setup below still runs.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_addroute_back_arrow, btn_sure, save, tv_transport);
        ExpandViewRect.expandViewTouchDelegate(iv_addroute_back_arrow, 20, 20, 20, 20);
        if (getIntent().getStringExtra("day") != null && getIntent().getStringExtra("proId") != null) {
            mDayNumber = getIntent().getStringExtra("day");
            mMouduleNum = getIntent().getStringExtra("child");
            mProId = getIntent().getStringExtra("proId");
            mType = getIntent().getStringExtra("type");
        } else {
            finish();
        }
        // The lists are created before any request starts, because the callbacks append to them.
        xyTypeDictionarysBeanList = new ArrayList<>();
        mImgAdapter = new NewProImgAdapter(this);
        gv_img.setAdapter(mImgAdapter);
        mImgAdapter.notifyDataSetChanged();
        mImgList = new ArrayList<>();
        mUpLoadList = new ArrayList<>();
        mTransport = new ArrayList<>();
        mNewProImgList = new ArrayList<>();
        isSave = false;
        // Starts the load chain. newData is called only from this request's success callback.
        getTransport(); //获取交通方式
        initImageGrid();
    }

    /**
     * Requests the transport type dictionary for TRAVEL_TYPE_CODE. On code "1" it fills the
     * dictionary list and the parallel name list, then loads the saved segment. On any other code,
     * or a failed request, nothing more is loaded.
     */
    private void getTransport() {
        Map<String, String> map = new HashMap<>();
        map.put("typeCode", "TRAVEL_TYPE_CODE");
        LoadNet.getDataPost("https://api.trip-platform.example/dr/productCtrl/getXyTypeDictionarys.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                GetTravelType bean = JSON.parseObject(json, GetTravelType.class);
                if (bean.getCode().equals("1")) {
                    xyTypeDictionarysBeanList = bean.getData().getXyTypeDictionarys();
                    for (int i = 0; i < xyTypeDictionarysBeanList.size(); i++) {
                        mTransport.add(xyTypeDictionarysBeanList.get(i).getItemName());
                    }
                    newData();
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * Loads the segment for this day, segment number and product, and on status "1" fills the form
     * and the image grid.
     */
    private void newData() {
        //修改需要根据 哪一天的第几段行程详情
        Map<String, String> map = new HashMap<>();
        map.put("dayNum", mDayNumber); //第几天
        map.put("moduleNum", mMouduleNum);//详情第几段
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.trip-platform.example/dr/productCtrl/getProductModuleInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                ModuleInfoListBean bean = JSON.parseObject(json, ModuleInfoListBean.class);
                if (bean.getStatus().equals("1")) {
                    et_route_title.setText(bean.getListTitle()); //标题
                    // The stored body is passed through Base64Util.jie before it is shown.
                    et_route_detail.setText(Base64Util.jie(bean.getListFeatureInfo()));//详情

                    // Runs only after the dictionary has loaded, so a matching item code sets both
                    // the shown name and typeCode. With no match, typeCode stays "-1" and the user
                    // must pick a transport before saving.
                    for (int i = 0; i < xyTypeDictionarysBeanList.size(); i++) { //交通工具
                        if (bean.getTravelTypeCode().equals(xyTypeDictionarysBeanList.get(i).getItemCode())) {
                            tv_transport.setText(xyTypeDictionarysBeanList.get(i).getItemName());
                            typeCode = xyTypeDictionarysBeanList.get(i).getItemCode();
                        }
                    }
                    // Each saved image gives a server path for saving and a travel URL for
                    // display, kept at the same index in the two lists.
                    for (int i = 0; i < bean.getModuleImgInfoList().size(); i++) {
                        mUpLoadList.add(bean.getModuleImgInfoList().get(i).getUrl());
                        mNewProImgList.add(bean.getModuleImgInfoList().get(i).getTravelUrl());
                    }
                    mImgAdapter.setData(mNewProImgList, mUpLoadList);//第一个显示的是已经存在服务器的图片，第二个是上传给服务器的图片格式
                    gv_img.setAdapter(mImgAdapter);
                    mImgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * The cell whose position equals the display list's size opens the picker, and any lower
     * position opens the pager at that image. For example, with two images, positions 0 and 1 open
     * the pager and position 2 opens the picker.
     */
    private void initImageGrid() {
        //点击图片
        gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == mNewProImgList.size()) {
                    //添加图片
                    uploadHeadImage();
                } else {
                    //显示大图图片
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData((ArrayList) mImgAdapter.getmImg())
                            .setPosition(position)
                            .needDownload(true)//下载按钮是否显示
                            .setPlacrHolder(R.drawable.fault_pic)
                            .build();
                    ImagePagerNewActivity.startActivity(AddRouteActivity.this, config);
                }
            }
        });
    }

    /**
     * Opens the gallery for one image, without the camera, with cropping at a 3:2 ratio and
     * compression on. The result returns to onActivityResult under REQUEST_PICK.
     */
    private void uploadHeadImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compressMode(2)
                .freeStyleCropEnabled(false)
                .isCamera(false)
                .compress(true).cropWH(640, 460)
                .withAspectRatio(3, 2)
                .enableCrop(true)
                .forResult(REQUEST_PICK);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addroute_back_arrow:
                onBackPressed();
                break;
            // Saves only, so the screen stays open after success.
            case R.id.save:
                back = false;
                toLine();
                break;
            case R.id.tv_transport:
                showTransportPop();
                break;
            case R.id.btn_sure:
                // If nothing has been saved yet, save first and leave from the success callback
                // once the server accepts it. Otherwise leave at once.
                back = true;
                if (!isSave)
                    toLine();
                else
                    onBackPressed();
                break;
        }
    }

    /**
     * Saves only when a transport is chosen, the title and body are not empty, and the adapter's
     * upload list has at least one path. Otherwise a short toast asks for complete input.
     */
    private void toLine() {
        if (!typeCode.equals("-1") && !TextUtils.isEmpty(et_route_title.getText().toString())
                && !TextUtils.isEmpty(et_route_detail.getText().toString()) && mImgAdapter.getmImgUploadList().size() >= 1) {
            // Keys are compared by reference here. Each literal key below is put once, while the
            // imgArr keys are made fresh in the loop, so with three images the map holds three
            // imgArr entries.
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            map.put("productId", mProId);
            map.put("dayNum", mDayNumber);
            map.put("moduleNum", mMouduleNum);
            map.put("travelTypeCode", typeCode);
            map.put("listTitle", et_route_title.getText().toString());
            map.put("listFeatureInfo", et_route_detail.getText().toString());
            // 每张图片用独立的键对象，以便同名参数可重复提交
            for (int i = 0; i < mImgAdapter.getmImgUploadList().size(); i++) {
                map.put(new String("imgArr"), mImgAdapter.getmImgUploadList().get(i));
            }

            map.put("type", mType);
            LoadNet.getDataPost("https://api.trip-platform.example/dr/productCtrl/saveProductStepThreeTwoDayModule.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String json) {
                    Result result = JSON.parseObject(json, Result.class);
                    if (result.getStatus().equals("1")) {
                        // Only an accepted save disables the button and counts as saved.
                        save.setEnabled(false);
                        isSave = true;
                        ToastUtil.showLongToast("保存成功");
                    } else {
                        ToastUtil.showLongToast("保存失败");
                        return;
                    }
                    // Leaves only after an accepted save started by the confirm button. A refused
                    // save has already returned above, and the screen stays open.
                    if (back)
                        onBackPressed();
                }

                @Override
                public void failure(String error) {
                    // isSave stays false, so the confirm button will try the save again.
                    ToastUtil.showLongToast("保存失败");
                }
            });
        } else
            ToastUtil.showShortToastCenter("请输入完整信息");
    }

    /**
     * Builds a new popup on each tap, and isClick decides whether it is shown. The popup is as
     * wide as the transport field, appears 10 pixels below it and closes on an outside touch.
     */
    private void showTransportPop() {
        isClick = !isClick;
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_select_transport, null);
        // Alpha 230 out of 255 leaves the popup background slightly see-through.
        view.getBackground().setAlpha(230);
        ListView listView = (ListView) view.findViewById(R.id.lv_transport);

        final PopupWindow popupWindow = new PopupWindow(view, tv_transport.getWidth(), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        //判断Popupwindow是否弹出,调用dismiss可关闭
        if (!isClick) {
            popupWindow.dismiss();
        } else {
            //点击外部隐藏
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(tv_transport, 0, 10);

            // The row names are rebuilt from mTransport on every opening.
            toBeStored = mTransport.toArray(new String[mTransport.size()]);
            mTransportAdapter = new AddRouteTransportAdapter(this, -1, toBeStored);
            listView.setAdapter(mTransportAdapter);
            mTransportAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reset so the next tap opens the popup again. The position indexes both
                    // parallel lists: the second row sets the second name and the second item
                    // code.
                    isClick = false;
                    tv_transport.setText(mTransport.get(position));
                    typeCode = xyTypeDictionarysBeanList.get(position).getItemCode();
                    popupWindow.dismiss();
                }
            });
        }
    }
}
