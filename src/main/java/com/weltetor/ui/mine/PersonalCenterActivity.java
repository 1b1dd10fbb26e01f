/*
 * Loads the user's profile from the server into the form and saves each field on its own as soon
 * as its text changes. saveOnChange gives each text view a watcher that maps the field to a server
 * key, turns the sex and card type labels into numeric codes, and posts one key-value pair. The
 * filling flag keeps the initial load from being saved back. The list dialog and the date picker
 * only set the text, so the watcher is what saves them. The avatar is picked, uploaded and then
 * stored by a second request, and logging out clears the cached login data.
 */
package com.weltetor.ui.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.PersonalInfoBean;
import com.weltetor.domain.Result;
import com.weltetor.domain.UploadHeadImage;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.popupwindow.PopwindowPersonalCenterWrite;
import com.weltetor.ui.MainActivity;
import com.weltetor.utils.LoginSuccessdEvent;
import com.weltetor.utils.SPCacheUtils;
import com.weltetor.view.CircleImageView;
import com.weltetor.widget.ExpandViewRect;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料：头像、姓名、性别、出生日期、手机、邮箱、证件类型和号码，修改密码，退出登录。
 * 每项改动后立即保存到后台。
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_personinfo_back_arrow)
    ImageView iv_personinfo_back_arrow;
    @BindView(R.id.rl_person_touxiang)
    RelativeLayout rl_person_touxiang;
    @BindView(R.id.person_headimage)
    CircleImageView ci_headimage;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_name_person)
    EditText tv_name;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.ll_birth)
    LinearLayout ll_birth;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_mail)
    LinearLayout ll_mail;
    @BindView(R.id.tv_mail)
    EditText tv_mail;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_iccard;
    @BindView(R.id.tv_idcard)
    EditText tv_iccard;
    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.iv_down_type)
    ImageView iv_down_type;
    @BindView(R.id.ll_cardtype)
    LinearLayout ll_cardtype;
    @BindView(R.id.rl_fix_psd)
    RelativeLayout rl_fix_psd;
    @BindView(R.id.btn_out_login)
    Button btn_out_login;

    /**
     * Request code checked in onActivityResult to pick out the result of the avatar picker.
     */
    private static final int REQUEST_HEAD = 1;
    /**
     * 性别、证件类型：下标+1 即后台的编码（性别 1 男 2 女；证件 1 身份证）
     */
    private static final String[] SEXES = {"男", "女"};
    /**
     * Inserting or reordering entries shifts the codes of the entries after them, e.g. 护照 at index
     * 1 is saved as "2"; only appending keeps existing codes stable.
     */
    private static final String[] CARD_TYPES = {"身份证", "护照", "港澳通行证", "台胞证"};
    /**
     * 弹窗为空时写入的占位文字
     */
    private static final String NOT_FILLED = "未填写";

    //填入后台数据时不保存
    private boolean filling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // One listener handles every row; onClick dispatches on the view id.
        ViewHelper.click(this, iv_personinfo_back_arrow, rl_person_touxiang, ll_name, ll_sex, ll_birth, ll_phone,
                ll_mail, ll_cardtype, ll_iccard, rl_fix_psd, btn_out_login);
        // Enlarges the back arrow's touch area by 10 on each side so it is easier to hit.
        ExpandViewRect.expandViewTouchDelegate(iv_personinfo_back_arrow, 10, 10, 10, 10);
        // Registered before newData, so the watchers already exist when the loaded values arrive;
        // filling keeps that first fill from being sent back.
        saveOnChange(tv_name, "userName");
        saveOnChange(tv_sex, "sex");
        saveOnChange(tv_birth, "birthday");
        saveOnChange(tv_phone, "userMobile");
        saveOnChange(tv_mail, "userEmail");
        saveOnChange(tv_id_type, "cardType");
        saveOnChange(tv_iccard, "cardNo");
        newData();
    }

    //获取个人信息
    private void newData() {
        LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/getUserInfo.do", this, new HashMap<String, String>(), new LoadNetHttp() {
            @Override
            public void success(String context) {
                PersonalInfoBean bean = JSON.parseObject(context, PersonalInfoBean.class);
                if ("1".equals(bean.getStatus())) {
                    // setText calls the watchers synchronously, so every afterTextChanged in this
                    // block sees filling as true and skips saving; the flag is reset right after
                    // the block.
                    filling = true;
                    tv_name.setText(bean.getUserName());
                    // The server sends a numeric code, e.g. "2" becomes 女; an unknown code shows
                    // an empty label.
                    tv_sex.setText(label(SEXES, bean.getSex()));
                    tv_birth.setText(bean.getBirthday());
                    tv_phone.setText(bean.getUserMobile());
                    tv_mail.setText(bean.getUserEmail());
                    tv_id_type.setText(label(CARD_TYPES, bean.getCardType()));
                    tv_iccard.setText(bean.getCardNo());
                    filling = false;
                    if (!TextUtils.isEmpty(bean.getIconUrl())) {
                        Glide.with(PersonalCenterActivity.this).load(bean.getIconUrl()).into(ci_headimage);
                    }
                } else {
                    // The response is parsed a second time, as Result, only to read its message.
                    Toast.makeText(PersonalCenterActivity.this, JSON.parseObject(context, Result.class).getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(PersonalCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 编码转文字：1 → 第一项
     */
    private static String label(String[] labels, String code) {
        try {
            // A null or non-numeric code throws NumberFormatException, and an out-of-range one
            // such as "0" or "5" for card types throws ArrayIndexOutOfBoundsException; both are
            // RuntimeExceptions, so either case returns "".
            return labels[Integer.parseInt(code) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 文字转编码：第一项 → 1，不在列表中为 ""
     */
    private static String code(String[] labels, String label) {
        // Matches the exact label text in order; e.g. 港澳通行证 is at index 2 and returns "3".
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    //弹窗、选择框改了文字后保存到后台
    private void saveOnChange(TextView tv, final String key) {
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the changes made by newData while it fills the form.
                if (filling) {
                    return;
                }
                String value = s.toString();
                // The placeholder is sent as an empty value for every key, so a cleared name or
                // mail is stored as empty rather than as the placeholder text.
                if (NOT_FILLED.equals(value)) {
                    value = "";
                } else if (key.equals("sex")) {
                    // Labels become codes before sending; a label that is not in the list, such as
                    // an empty text, is sent as "".
                    value = code(SEXES, value);
                } else if (key.equals("cardType")) {
                    value = code(CARD_TYPES, value);
                }
                // Every text change reaches this point, including a setText with unchanged text,
                // and each change sends its own request.
                save(key, value);
            }
        });
    }

    //保存一项个人信息
    private void save(final String key, final String value) {
        // Only the changed key goes into the request, so each request carries a single field.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/updateUserInfo.do", this, map, new LoadNetHttp() {
            @Override
            public void success(String context) {
                Result result = JSON.parseObject(context, Result.class);
                if ("1".equals(result.getStatus())) {
                    // Name and mobile are also cached, which keeps the values written to
                    // SPCacheUtils at login in step with the saved profile.
                    if (key.equals("userName")) {
                        SPCacheUtils.setString(PersonalCenterActivity.this, "userName", value);
                    } else if (key.equals("userMobile")) {
                        SPCacheUtils.setString(PersonalCenterActivity.this, AppConstants.USENUMBER, value);
                    }
                } else {
                    // On refusal the form is reloaded from the server; newData fills it with
                    // filling set, so the reload does not trigger another save.
                    Toast.makeText(PersonalCenterActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    //没保存上，显示后台的数据
                    newData();
                }
            }

            @Override
            public void failure(String error) {
                // On a network failure the edited text stays on screen even though it was not
                // saved.
                Toast.makeText(PersonalCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_personinfo_back_arrow:
                onBackPressed();
                break;
            // Picks a single image from the gallery, with no camera, crops it square at 300 by 300
            // and compresses it to at most 200 KB; the result comes back through onActivityResult
            // with REQUEST_HEAD.
            case R.id.rl_person_touxiang:
                //选择头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compressMode(2)
                        .compress(true)
                        .compressMaxKB(200)
                        .isCamera(false)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .cropWH(300, 300)
                        .forResult(REQUEST_HEAD);
                break;
            case R.id.ll_name:
                PopwindowPersonalCenterWrite.showPopWindow(this, "姓名", tv_name.getText().toString(), "确定", "取消", tv_name);
                break;
            case R.id.ll_sex:
                choose("性别", SEXES, tv_sex);
                break;
            case R.id.ll_birth:
                chooseBirthday();
                break;
            case R.id.ll_phone:
                PopwindowPersonalCenterWrite.showPopWindow(this, "手机", tv_phone.getText().toString(), "确定", "取消", tv_phone);
                break;
            case R.id.ll_mail:
                PopwindowPersonalCenterWrite.showPopWindow(this, "常用邮箱", tv_mail.getText().toString(), "确定", "取消", tv_mail);
                break;
            case R.id.ll_cardtype:
                choose("证件类型", CARD_TYPES, tv_id_type);
                break;
            case R.id.ll_idcard:
                //身份证号码要校验，其他证件不校验
                String type = tv_id_type.getText().toString();
                // The popup title follows the chosen card type: an empty type or 身份证 gives 证件号码,
                // while e.g. 护照 gives 护照号码.
                String title = TextUtils.isEmpty(type) || type.equals(CARD_TYPES[0]) ? "证件号码" : type + "号码";
                PopwindowPersonalCenterWrite.showPopWindow(this, title, tv_iccard.getText().toString(), "确定", "取消", tv_iccard);
                break;
            case R.id.rl_fix_psd:
                startActivity(new Intent(this, FixPsdActivity.class));
                break;
            case R.id.btn_out_login:
                outLogin();
                break;
        }
    }

    //从列表中选一项
    private void choose(String title, final String[] items, final TextView tv) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting the text is enough: the watcher from saveOnChange turns it into
                        // a code and saves it.
                        tv.setText(items[which]);
                    }
                })
                .show();
    }

    //选择出生日期（yyyy-MM-dd）
    private void chooseBirthday() {
        Calendar calendar = Calendar.getInstance();
        // Starts the picker on the current birthday when the text has three dash-separated parts.
        // For example, 1990-05-12 sets year 1990, month 4 (zero-based) and day 12. Otherwise the
        // picker starts on today.
        String[] ymd = tv_birth.getText().toString().split("-");
        if (ymd.length == 3) {
            try {
                calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            } catch (NumberFormatException e) {
                // A non-numeric part falls back to today.
                calendar = Calendar.getInstance();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so 1990, month 4, day 3 becomes 1990-05-03,
                // the same format that is parsed above.
                tv_birth.setText(String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    //退出登录：清除登录状态和用户信息，回到主界面
    private void outLogin() {
        SPCacheUtils.setBoolean(this, AppConstants.IS_LOGIN, false);
        SPCacheUtils.setString(this, AppConstants.USENUMBER, "");
        SPCacheUtils.setString(this, AppConstants.USER_MIMA, "");
        SPCacheUtils.setString(this, "userName", "");
        SPCacheUtils.setString(this, "userPhotoUrl", "");
        // Uses the same event type as login, told apart only by its text.
        EventBus.getDefault().post(new LoginSuccessdEvent("退出登录"));
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity and closes the
        // screens above it, instead of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing intent.
        if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!list.isEmpty()) {
                // Only the first item is used, and the compressed file is uploaded because the
                // picker was set to compress.
                uploadHeadImage(new File(list.get(0).getCompressPath()));
            }
        }
    }

    //上传头像，再保存为用户的头像
    private void uploadHeadImage(File file) {
        // Works in two steps: the file upload returns a path, then a second request stores that
        // path as iconUrl; the avatar changes only if both steps succeed.
        LoadNet.filePost("https://api.travel-service.example/app/comCtrl/uploadFileApp.do", this, file, new LoadNetHttp() {
            @Override
            public void success(String context) {
                final UploadHeadImage uploadHeadImage = JSON.parseObject(context, UploadHeadImage.class);
                // An upload refused by the server stops here, so the profile is left unchanged.
                if (!"1".equals(uploadHeadImage.getStatus())) {
                    Toast.makeText(PersonalCenterActivity.this, uploadHeadImage.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The server is sent the path from getFileUploadPath, while the cache and the
                // image view use getFileUploadPathFull from the same response.
                map.put("iconUrl", uploadHeadImage.getFileUploadPath());
                LoadNet.getDataPost("https://api.travel-service.example/app/myCenterCtrl/updateUserInfo.do", PersonalCenterActivity.this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        Result result = JSON.parseObject(context, Result.class);
                        if ("1".equals(result.getStatus())) {
                            SPCacheUtils.setString(PersonalCenterActivity.this, "userPhotoUrl", uploadHeadImage.getFileUploadPathFull());
                            Glide.with(PersonalCenterActivity.this).load(uploadHeadImage.getFileUploadPathFull()).into(ci_headimage);
                        } else {
                            Toast.makeText(PersonalCenterActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(String error) {
                        Toast.makeText(PersonalCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void failure(String error) {
                Toast.makeText(PersonalCenterActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
