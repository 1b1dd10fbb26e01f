/*
 * A feedback form that posts the user's comment, an optional email and a phone number to the
 * server. setup reads the phone number from the starting intent's "phoneNumber" extra, shows it,
 * and registers onClick for the back arrow and the submit button. On submit, onClick checks that
 * the content is not empty and that any email entered passes HxUtils.isEmail, then sends the three
 * values. A status of "1" in the parsed Result greys out and disables the submit button.
 */
package com.weltetor.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.weltetor.R;
import com.weltetor.base.BaseActivity;
import com.weltetor.base.ViewHelper;
import com.weltetor.domain.Result;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.HxUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_tel_number)
    TextView tv_tel_number;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_commit_content)
    EditText et_commit_content;
    @BindView(R.id.iv_feed_back)
    ImageView iv_feed_back;

    /**
     * Phone number from the intent; it is null when the extra is absent, and the text view then
     * shows nothing.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_feed_back,
                btn_commit);
        if (getIntent() != null){
           phoneNumber = getIntent().getStringExtra("phoneNumber");
            tv_tel_number.setText(phoneNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_feed_back:
                this.onBackPressed();
                break;
            case R.id.btn_commit:

                // Empty content stops here with a toast, and the break leaves the switch so
                // nothing is sent.
                if(TextUtils.isEmpty(et_commit_content.getText())){
                    Toast.makeText(this,getResources().getString(R.string.please_write_yijian),Toast.LENGTH_SHORT).show();
                    break;
                }
                //判断邮箱格式
                if(TextUtils.isEmpty(et_mail.getText())){
                    // An empty email is allowed and is sent as an empty contactEmail value, while
                    // a non-empty email must pass HxUtils.isEmail.
                    et_mail.setText("");
                } else if (!HxUtils.isEmail(et_mail.getText().toString())){
                    Toast.makeText(this,getResources().getString(R.string.please_write_true_mail),Toast.LENGTH_SHORT).show();
                    break;
                }

                Map<String,String> map = new HashMap<>();
                map.put("contactEmail",et_mail.getText().toString());
                // The phone number is read back from the text view, so the value shown is the
                // value sent.
                map.put("contactPhone",tv_tel_number.getText().toString());
                map.put("content",et_commit_content.getText().toString());
                LoadNet.getDataPost("https://api.tour-app.example/app/myCenterCtrl/saveSuggestionFeedback.do", FeedBackActivity.this, map, new LoadNetHttp() {
                    @Override
                    public void success(String context) {
                        Result result = JSON.parseObject(context,Result.class);
                        // Only status "1" counts as success, and disabling the button stops the
                        // same feedback from being submitted again. Other statuses and failures
                        // leave the form as it is and show nothing.
                        if (result.getStatus().equals("1")) {
                            btn_commit.setBackgroundColor(getResources().getColor(R.color.text_gray));
                            btn_commit.setEnabled(false);
                            Toast.makeText(FeedBackActivity.this,getResources().getText(R.string.commit_succeed),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void failure(String error) {

                    }
                });
        }
    }
}
