/*
 * Manages a product's image list: it loads the saved images, lets the user add images one at a
 * time, and saves the whole list. setup reads the product id, creates the adapter and the lists,
 * and starts the load, which fills paired display URLs and upload paths. Tapping the grid cell
 * after the last image opens the picker. Each picked image is uploaded, and its returned paths are
 * appended to the lists. Save and next step both send the adapter's upload paths. After a
 * successful save, next step also opens the third step with the same product id.
 */
package com.weltetor.ui.talent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.weltetor.R;
import com.weltetor.adapter.NewProImgAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.GetProImgBean;
import com.weltetor.domain.ImgListBean;
import com.weltetor.domain.ImgUploadBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.params.NewProImgParams;
import com.weltetor.ui.product.ImagePagerNewActivity;
import com.weltetor.utils.ToastUtil;
import com.weltetor.widget.ExpandViewRect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalentUploadPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_newpro_back_arrow)
    ImageView iv_newpro_back_arrow;
    @BindView(R.id.gv_pic)
    GridView gv_pic;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.btn_back_pre)
    Button btn_back_pre;
    @BindView(R.id.save)
    TextView save;

    /**
     * Links the picker launched in uploadHeadImage to the matching branch in onActivityResult.
     */
    private static final int REQUEST_PICK = 101;

    private NewProImgAdapter mNewproImgAdapter;
    private String mProId;
    private NewProImgParams newProImgParams;
    /**
     * Display URLs shown in the grid. Its size also gives the position of the cell that opens the
     * picker.
     */
    private List<String> mNewProImgList;
    private List<LocalMedia> mImgList;
    /**
     * Upload paths of the images loaded from the server. It is passed to the adapter, and saving
     * reads the adapter's upload list.
     */
    private List<String> mImgUploadList;
    private List<LocalMedia> selectList;
    private ImgListBean imgListBean;
    private List<ImgListBean> imgListBeans;
    /**
     * Set by the last button pressed and read later in the save callback. It decides whether a
     * successful save moves on to the next step.
     */
    private boolean nextStep;
    private int uploadCount = 0;


    @Override

    protected int getLayoutId() {
        return R.layout.activity_talent_upload_pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK:
                // Only a result that carries data is handled. The result code is not checked.
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mImgList.addAll(selectList);

                    //上传单张图片到服务器
                    LoadNet.filePostDarenPro("https://api.travel-service.example/app/comCtrl/uploadFileApp.do", this, new File(selectList.get(0).getCompressPath()), new LoadNetHttp() {
                        @Override
                        public void success(String json) {
                            ImgUploadBean imgUploadBean = JSON.parseObject(json, ImgUploadBean.class);
                            // The short upload path goes into the adapter's list, which lineNet
                            // later turns into the saved image list.
                            mNewproImgAdapter.getmImgUploadList().add(imgUploadBean.getFileUploadPath());
                            // Adds the returned full URL once for each picked item. With a single
                            // pick, this adds one grid cell.
                            for (int i = 0; i < selectList.size(); i++) {
                                mNewProImgList.add(imgUploadBean.getFileUploadPathFull());
                            }
                            mNewproImgAdapter.setData(mNewProImgList, mNewproImgAdapter.getmImgUploadList());
                            // Setting the adapter again and notifying it redraws the grid with the
                            // new cell.
                            gv_pic.setAdapter(mNewproImgAdapter);
                            mNewproImgAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void failure(String errorMessage) {
                            ToastUtil.showShortToast("上传失败");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_newpro_back_arrow, btn_next_step, btn_back_pre, save);
        ExpandViewRect.expandViewTouchDelegate(iv_newpro_back_arrow, 20, 20, 20, 20);//扩大可触摸范围
        //获取产品id
        if (getIntent() != null) {
            // If the extra is missing, mProId stays null for both the load and the save.
            mProId = getIntent().getStringExtra("proId");
        }
        mNewproImgAdapter = new NewProImgAdapter(this);
        gv_pic.setAdapter(mNewproImgAdapter);
        mNewproImgAdapter.notifyDataSetChanged();
        // These lists are created before initImageGrid starts the load, so they exist before
        // its callback fills them.
        mImgList = new ArrayList<>();
        mNewProImgList = new ArrayList<>();
        mImgUploadList = new ArrayList<>();
        //初始化一些属性值
        newProImgParams = new NewProImgParams();
        initImageGrid();
    }

    private void initImageGrid() {
        // 加载已保存的产品图片
        Map<String, String> map = new HashMap<>();
        map.put("productId", mProId);
        LoadNet.getDataPost("https://api.travel-service.example/dr/productCtrl/getProductStepTwoInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                GetProImgBean imgBean = JSON.parseObject(json, GetProImgBean.class);
                if (imgBean.getStatus().equals("1")) {
                    // Each saved image adds its display URL and its upload path at the same index,
                    // so the two lists stay paired.
                    if (imgBean.getProductImgList().size() > 0) {
                        for (int i = 0; i < imgBean.getProductImgList().size(); i++) {
                            mNewProImgList.add(imgBean.getProductImgList().get(i).getProductUrl());
                            mImgUploadList.add(imgBean.getProductImgList().get(i).getUrl());
                        }
                        mNewproImgAdapter.setData(mNewProImgList, mImgUploadList);
                        gv_pic.setAdapter(mNewproImgAdapter);
                        mNewproImgAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(String errorMessage) {
                // The saved images are unknown, so saving now would replace them with only the
                // new ones: the save buttons stay off until the screen is opened again.
                ToastUtil.showShortToast("加载失败");
                save.setEnabled(false);
                btn_next_step.setEnabled(false);
            }
        });
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With images [a, b], positions 0 and 1 are images, and position 2, equal to the
                // list size, opens the picker.
                if (position == mNewProImgList.size()) {
                    // 选择图片
                    uploadHeadImage();
                } else {
                    // Any other position opens the full-screen viewer on the adapter's image list,
                    // starting at the tapped image. The cast needs getmImg to return an ArrayList.
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData((ArrayList<String>) mNewproImgAdapter.getmImg())
                            .setPosition(position)
                            .needDownload(true)
                            .setPlacrHolder(R.drawable.fault_pic)
                            .build();
                    ImagePagerNewActivity.startActivity(TalentUploadPicActivity.this, config);
                }
            }
        });
    }

    /**
     * 处理所有的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                nextStep = false;
                imgLineNet();
                break;
            case R.id.btn_next_step:
                nextStep = true;
                imgLineNet();
                break;
            case R.id.iv_newpro_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_back_pre:
                onBackPressed();
                break;
        }
    }

    private void imgLineNet() {
        // Checks the adapter's upload list, so loaded images and newly uploaded ones both count.
        // With no images, no request is sent.
        if (mNewproImgAdapter.getmImgUploadList().size() >= 1) {
            lineNet();
        } else {
            ToastUtil.showLongToast("请选择至少一张照片!");
        }
    }

    private void lineNet() {
        // 1.封装数据
        imgListBeans = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        uploadCount = mNewproImgAdapter.getmImgUploadList().size();
        if (uploadCount > 0) {
            for (int i = 0; i < uploadCount; i++) {
                imgListBean = new ImgListBean();
                imgListBean.setImgUrl(mNewproImgAdapter.getmImgUploadList().get(i));
                imgListBeans.add(imgListBean);
            }
        }
        newProImgParams.setProductId(mProId);
        newProImgParams.setImgList(imgListBeans);
        // 2.网络请求
        Gson g = new Gson();
        // The whole params object goes as one JSON string under the jsonStr key, not as separate
        // form fields.
        String argsStr = g.toJson(newProImgParams);
        map.put("jsonStr", argsStr);
        LoadNet.getDataPost("https://api.travel-service.example/dr/productCtrl/saveProductStepTwo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                //删除缓存目录下的文件
                PictureFileUtils.deleteCacheDirFile(TalentUploadPicActivity.this);
                Result result = JSON.parseObject(json, Result.class);
                if (result.getStatus().equals("1")) {
                    // Save stays on this screen, and next step also opens the third step. Both
                    // show the same toast.
                    if (nextStep) {
                        Intent intent = new Intent(TalentUploadPicActivity.this, TalentNewProThreeActivity.class);
                        intent.putExtra("proId", mProId);
                        startActivity(intent);
                    }
                    ToastUtil.showShortToast("保存成功");
                }
            }

            @Override
            public void failure(String errorMessage) {
                ToastUtil.showShortToast("保存失败");
            }
        });
    }

    /**
     * 照片
     */
    private void uploadHeadImage() {
        // Opens the gallery only, with the camera off, for one image. The image is cropped to a
        // fixed 16:9 frame and compressed, and the result returns to onActivityResult under
        // REQUEST_PICK.
        PictureSelector.create(TalentUploadPicActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .maxSelectNum(1)// 最大图片选择数量 int
                .compressMode(2)// 压缩模式
                .compress(true)// 是否压缩
                .compressMaxKB(200)// 压缩图片大小 int
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(750, 460)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .forResult(REQUEST_PICK);
    }
}
