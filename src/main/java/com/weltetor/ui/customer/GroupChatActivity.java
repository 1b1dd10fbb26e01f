/*
 * Opens a group chat chosen by the "themeId" intent extra. onResume maps the theme to a fixed
 * group id and title, then initGroupChat logs in to the Easemob chat server with the cached
 * "number" and a hashed password. Right after starting the login, it adds a MyChatFragment for
 * that group into the container. A successful login only loads groups and conversations on the
 * main thread; the fragment is added without waiting for the login.
 */
package com.weltetor.ui.customer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.widget.EaseTitleBar;
import com.weltetor.R;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;

public class GroupChatActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.container)
    FrameLayout container;
    int requestCode;
    private String themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //聊天界面已加上（再次回到本页）时不再登录、不再加一层
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) return;
        themeId = getIntent().getStringExtra("themeId");
        // Values "1" to "4" select a themed group; any other value, such as "5", falls to the
        // general travel group.
        if (themeId.equals("1")){
            initGroupChat("17797537136641","亲子游学旅游交流群");
        }else if (themeId.equals("2")){
            initGroupChat("17797747900417","户外旅游交流群");
        }else if (themeId.equals("3")){
            initGroupChat("17797936644097","摄影旅游交流群");
        }else if (themeId.equals("4")){
            initGroupChat("17797960761346","游学旅游交流群");
        }else {
            initGroupChat("21354419126274","旅游交流群");
        }
    }

    private void initGroupChat(String groupId,String groupName) {
        // The login call returns at once and reports through the callback below, so the fragment
        // transaction at the end of this method runs regardless of the login outcome.
        EMChatManager.getInstance().login(SPCacheUtils.getString(this,"number"),
                MD5Util.encrypt("CHAT_PASSWORD_PLACEHOLDER"), new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // onSuccess hands its work to runOnUiThread, so the group and conversation
                        // loading runs on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //加载会话数据
                                EMGroupManager.getInstance().loadAllGroups();
                                EMChatManager.getInstance().loadAllConversations();

                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failed login is only logged; the chat fragment is still added below.
                        Log.d("main", "登录聊天服务器失败！");
                    }
                });
        com.weltetor.fragment.MyChatFragment chatFragment = new com.weltetor.fragment.MyChatFragment();
        Bundle bundle = new Bundle();
        // This screen passes chatType 2 together with a group id, whereas CustomerChatActivity
        // passes 1 with its single conversation id; groupName becomes the chat title.
        bundle.putInt("chatType", 2);
        bundle.putString("userId",groupId);
        bundle.putString("chatTitle",groupName);
        bundle.putString("extra_user_nickname", SPCacheUtils.getString(this, "userName"));
        bundle.putString("extra_user_photo_url", SPCacheUtils.getString(this, "userPhotoUrl"));
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, chatFragment).commit();
    }


    /*
   通知栏的颜色
    */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static void myStatusBar(Activity activity) {
        // Only API 23 and later are changed, because the inner test requires M. There, a white bar
        // with the light-status-bar flag keeps the status icons dark and readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(Color.WHITE);//设置状态栏的颜色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
