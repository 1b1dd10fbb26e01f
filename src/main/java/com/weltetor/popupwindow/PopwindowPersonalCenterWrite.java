/*
 * Shows a popup with a title, a text field and confirm and cancel buttons, used to edit one value
 * and write it into a caller's TextView. The static showPopWindow builds the popup and shows it
 * centred. On confirm, the title string decides which check the text must pass. A phone number, an
 * email address or an ID number each has its own check, and any other title accepts any non-empty
 * text. Valid text is copied into the TextView and the popup closes. Invalid text shows a toast
 * and leaves the popup open.
 */
package com.weltetor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetor.R;
import com.weltetor.ui.mine.PersonalCenterActivity;
import com.weltetor.utils.HxUtils;

public class PopwindowPersonalCenterWrite extends PopupWindow {

    /**
     * Holds the inflated layout that becomes the popup's content view and supplies all the child
     * views below.
     */
    private View mMenuView;
    private Context mContext;
    private TextView tv_popwin_title;
    private EditText tv_popwin_content;
    private Button btn_popwin_ok;
    private Button btn_popwin_cancel;
    /**
     * Set on each confirm click to the field's current text before it is checked.
     */
    private String mPopContent;
    private PersonalCenterActivity personalCenterActivity;


    public PopwindowPersonalCenterWrite(Context context){

    }

    /**
     * The title is both displayed and compared by exact string to choose the check, so changing
     * the caller's title text changes the validation. tv receives the accepted value.
     */
    public PopwindowPersonalCenterWrite(final Context context, final String title, String content, String sure, String cancel, final TextView tv){
        super(context);

        personalCenterActivity = new PersonalCenterActivity();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so width and height come from the setWidth and
        // setHeight calls below, not from the layout's root.
        mMenuView = inflater.inflate(R.layout.popwindow_personal_info_write, null);

        //设置标题
        tv_popwin_title = (TextView)mMenuView.findViewById(R.id.tv_title);
        tv_popwin_title.setText(title);
        tv_popwin_content = (EditText)mMenuView.findViewById(R.id.tv_popwin_content);

        //设置确定按钮
        btn_popwin_ok = (Button)mMenuView.findViewById(R.id.btn_sure);
        btn_popwin_ok.setText(sure);

        //设置取消按钮
        btn_popwin_cancel = (Button)mMenuView.findViewById(R.id.btn_cancel);
        btn_popwin_cancel.setText(cancel);

        //设置点击事件
        // 确定按钮
        btn_popwin_ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //获取经过用户修改后的值
                mPopContent = tv_popwin_content.getText().toString();

                // Empty input writes the placeholder 未填写 into tv and shows a toast, but the popup
                // stays open.
                if(mPopContent.equals("")){
                    tv.setText("未填写");
                    Toast.makeText(context, "不能为空!", Toast.LENGTH_SHORT).show();
                }else{

                    if(title.equals("手机")){
                        // Failed validation shows a toast only: tv keeps its old text and the
                        // popup stays open for another try.
                        if(!HxUtils.isPhone(context, mPopContent)){
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.please_write_true_phone),
                                    Toast.LENGTH_SHORT).show();
                        }else{
                            tv.setText(mPopContent);
                            dismiss();
                        }
                    }else if(title.equals("常用邮箱")){
                        if(!HxUtils.isEmail(mPopContent)){
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.please_write_true_mail),
                                    Toast.LENGTH_SHORT).show();
                        }else{
                            tv.setText(mPopContent);
                            dismiss();
                        }
                    }else if(title.equals("证件号码")){
                        if(!HxUtils.isIDCard(mPopContent)){
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.please_write_true_card),
                                    Toast.LENGTH_SHORT).show();
                        }else{
                            tv.setText(mPopContent);
                            dismiss();
                        }
                    }else{
                        tv.setText(mPopContent);
                        dismiss();
                    }
                }
            }
        });

        // 取消按钮
        btn_popwin_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the popup without writing anything to tv.
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    /**
     * 显示popWindow
     * @param activity  Activity
     * @param title  PopWindow标题内容
     * @param content  PopWindow编辑框内容
     * @param sure 确定按钮
     * @param cancel 取消按钮
     * @param tv 返回值文本框
     */
    public static void showPopWindow(Activity activity, String title, String content, String sure, String cancel, TextView tv){
        //实例化弹出框
        PopwindowPersonalCenterWrite mPopupwindow = new PopwindowPersonalCenterWrite(activity, title, content, sure, cancel, tv);
        View rootview = LayoutInflater.from(activity).inflate(R.layout.popwindow_personal_info_write, null);
        //显示窗口
        mPopupwindow.showAtLocation(rootview, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
    }
}
