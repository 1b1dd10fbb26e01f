/*
 * Composes a comment with text and up to 9 compressed images, then posts it for an experience or
 * for a product order, depending on the launching intent. On submit with images, each compressed
 * file is uploaded on its own, and every success stores the returned server path. Once the number
 * of paths equals the number of picked images, lineNet posts the text and all the paths. Without
 * images, lineNet runs at once. Any failure re-enables the button, while an accepted comment
 * clears the picker's cache, greys out the button and sets RESULT_OK.
 */
package com.weltetor.ui.comment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.weltetor.R;
import com.weltetor.adapter.WriteCommentImgAdapter;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.ImgUploadBean;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * 撰写评论
 */
public class WriteCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_write_comment_back_arrow)
    ImageView iv_write_comment_back_arrow;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;
    @BindView(R.id.gv_comment_imgs)
    GridView gv_comment_imgs;
    /**
     * Only one is set per launch: experienceId when a "tag" extra is present, orderId otherwise.
     */
    private String mOrderId, mExperienceId;
    private WriteCommentImgAdapter mCommentImgAdapter;
    /**
     * Restored from saved state, or newly named, in createCameraTempFile, and written back in
     * onSaveInstanceState.
     */
    private File tempFile;
    /**
     * Links the picker opened in uploadHeadImage to the matching branch of onActivityResult.
     */
    private static final int REQUEST_PICK = 101;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private List<LocalMedia> selectList;
    /**
     * The current selection, shown in the grid and passed back to the picker. mImgUploadList
     * collects the server paths for the current submit.
     */
    private List<LocalMedia> mImgList;
    private List<String> mImgUploadList;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_comment;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_write_comment_back_arrow, btn_commit);

        if (getIntent() != null) {
            if (getIntent().getStringExtra("tag") != null) {
                mExperienceId = getIntent().getStringExtra("experienceId");
            } else {
                mOrderId = getIntent().getStringExtra("orderId");
            }
        }

        createCameraTempFile(savedInstanceState);
        mCommentImgAdapter = new WriteCommentImgAdapter(this);
        gv_comment_imgs.setAdapter(mCommentImgAdapter);
        mCommentImgAdapter.notifyDataSetChanged();
        mImgList = new ArrayList<>();
        mImgUploadList = new ArrayList<>();
        editTextListener();
    }

    private void editTextListener() {
        et_content.addTextChangedListener(new EditChangedListener());
        gv_comment_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap at the position equal to the number of picked images (position 3 when
                // three are picked) opens the picker; lower positions preview that image.
                if (position == mImgList.size()) {
                    type = 1;
                    uploadHeadImage();
                } else {
                    PictureSelector.create(WriteCommentActivity.this).externalPicturePreview(position, mCommentImgAdapter.getmImg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_PICK:
                if (intent != null) {
                    // Replaces the list rather than appending, because the picker was given the
                    // current list as its starting selection.
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    mImgList.clear();
                    mImgList.addAll(selectList);
                    mCommentImgAdapter.setData(mImgList);
                    gv_comment_imgs.setAdapter(mCommentImgAdapter);
                    mCommentImgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // With empty text, only a prompt is shown and nothing is sent.
                if (!et_content.getText().toString().isEmpty()) {
                    if (mImgList.size() > 0) {
                        // Each submit uploads every image again and counts only its own paths; the
                        // button waits for the outcome, so a second tap sends no second set.
                        mImgUploadList.clear();
                        btn_commit.setEnabled(false);
                        for (int i = 0; i < mImgList.size(); i++) {
                            // Uploads each image's compressed copy. Returned paths are stored in
                            // the order the uploads answer.
                            LoadNet.filePost("https://api.travel-app.example/app/comCtrl/uploadFileApp.do", this, new File(mImgList.get(i).getCompressPath()), new LoadNetHttp() {
                                @Override
                                public void success(String context) {
                                    ImgUploadBean imgUploadBean = JSON.parseObject(context, ImgUploadBean.class);
                                    mImgUploadList.add(imgUploadBean.getFileUploadPath());
                                    // With 3 images, the third success makes both sizes 3, and
                                    // that call alone starts lineNet.
                                    if (mImgList.size() == mImgUploadList.size()) {
                                        lineNet();
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    btn_commit.setEnabled(true);
                                    ToastUtil.showShortToastCenter("评价失败");
                                }
                            });
                        }
                    } else {
                        lineNet();
                    }
                } else {
                    ToastUtil.showShortToastCenter("请输入评论");
                }
                break;
            case R.id.iv_write_comment_back_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the same temp file name if the activity is recreated.
        outState.putSerializable("tempFile", tempFile);
    }

    private void lineNet() {
        // IdentityHashMap compares keys by reference, so each new String("imgUrls") is a distinct
        // key. Every path therefore stays as its own "imgUrls" entry instead of overwriting the
        // previous one; two paths give two entries.
        IdentityHashMap<String, String> map = new IdentityHashMap<>();

        // Checks the intent again, matching the choice made in setup.
        if (getIntent().getStringExtra("tag") == null) {
            map.put("orderId", mOrderId);
            map.put("comment", et_content.getText().toString());

            if (mImgUploadList.size() > 0) {
                for (int i = 0; i < mImgUploadList.size(); i++) {
                    map.put(new String("imgUrls"), mImgUploadList.get(i));
                }
            } else {
                // With no images, a single empty "imgUrls" value is sent.
                map.put("imgUrls", "");
            }

            LoadNet.getDataPost("https://api.travel-app.example/app/productCtrl/commentProduct.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String context) {
                    Result result = JSON.parseObject(context, Result.class);
                    if (!result.getStatus().equals("1")) {
                        btn_commit.setEnabled(true);
                        ToastUtil.showShortToastCenter(result.getMsg());
                        return;
                    }
                    // The photos' copies go only once the comment is taken, so a second try can
                    // upload them again.
                    PictureFileUtils.deleteCacheDirFile(WriteCommentActivity.this);
                    // After success the button stays disabled and grey, so the same comment can't
                    // be posted twice. The result code reaches a caller that started this screen
                    // for a result.
                    btn_commit.setBackgroundColor(getResources().getColor(R.color.text_gray));
                    btn_commit.setEnabled(false);
                    setResult(RESULT_OK);

                    ToastUtil.showShortToastCenter("评价成功");
                }

                @Override
                public void failure(String error) {
                    btn_commit.setEnabled(true);
                    ToastUtil.showShortToastCenter("评价失败");
                }
            });
        } else {
            map.put("experienceId", mExperienceId);
            map.put("comment", et_content.getText().toString());

            if (mImgUploadList.size() > 0) {
                for (int i = 0; i < mImgUploadList.size(); i++) {
                    map.put(new String("imgUrls"), mImgUploadList.get(i));
                }
            } else {
                map.put("imgUrls", "");
            }

            LoadNet.getDataPost("https://api.travel-app.example/app/experienceCtrl/commentExperience.do", this, map, new LoadNetHttp() {
                @Override
                public void success(String context) {
                    Result result = JSON.parseObject(context, Result.class);
                    if (!result.getStatus().equals("1")) {
                        btn_commit.setEnabled(true);
                        ToastUtil.showShortToastCenter(result.getMsg());
                        return;
                    }
                    PictureFileUtils.deleteCacheDirFile(WriteCommentActivity.this);
                    btn_commit.setBackgroundColor(getResources().getColor(R.color.text_gray));
                    btn_commit.setEnabled(false);
                    setResult(RESULT_OK);

                    ToastUtil.showShortToastCenter("评价成功");
                }

                @Override
                public void failure(String error) {
                    btn_commit.setEnabled(true);
                    ToastUtil.showShortToastCenter("评价失败");
                }
            });
        }
    }

    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            // Names the file after the current time in milliseconds, inside an image folder on
            // external storage that is created if missing.
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Returns "" for an empty path. Otherwise it creates any missing folders and returns the path
     * unchanged.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Opens the gallery for images only, with the current selection preset, so the result is the
     * whole new selection. Files are compressed to at most 200 KB.
     */
    private void uploadHeadImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMedia(mImgList)// 是否传入已选图片
                .compressMode(2)
                .compress(true)// 是否压缩
                .compressMaxKB(200)//压缩最大值kb
                .forResult(REQUEST_PICK);//结果回调onActivityResult code
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted write permission reopens the picker; a granted read permission triggers
        // nothing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadHeadImage();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Keeps the count label in step with the text and trims typing past 140 characters.
     */
    private class EditChangedListener implements TextWatcher {

        private CharSequence temp;  //监听前的文本
        private int editStart;      //光标开始位置
        private int editEnd;        //光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the full current length, e.g. "12" for twelve characters.
            tv_content_num.setText(s.length() + "");
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_content.getSelectionStart();
            editEnd = et_content.getSelectionEnd();

            // temp holds the text seen in beforeTextChanged. When its length is over 140, the
            // character just before the cursor is removed; with the cursor at 141, that deletes
            // from 140 to 141.
            if (temp.length() > 140) {
                s.delete(editStart - 1, editEnd);
            }
        }
    }
}
