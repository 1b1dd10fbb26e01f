/*
 * Chat screen built on EaseUI's chat fragment that adds extra attributes to each outgoing message:
 * a robot flag plus the cached user name and photo URL. The other listener callbacks do nothing,
 * return false, or return null.
 */
package com.weltetor.fragment;

import android.util.Log;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.weltetor.utils.SPCacheUtils;

public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentListener {
    //为true时给发送的消息加上 em_robot_message 扩展属性
    private boolean isRobot = true;


    /**
     * 这里添加拓展消息属性
     */
    @Override
    public void onSetMessageAttributes(com.easemob.chat.EMMessage message) {
        // isRobot starts true and nothing here reassigns it, so every message gets the
        // em_robot_message attribute.
        if (isRobot) {//设置消息拓展属性
            message.setAttribute("em_robot_message", isRobot);
        }
        //设置自带信息到拓展信息里面
        message.setAttribute("userName", SPCacheUtils.getString(getContext(), "userName"));
        message.setAttribute("userPhotoUrl", SPCacheUtils.getString(getContext(), "userPhotoUrl"));
        Log.e("TAG", "onSetMessageAttributes: 发送拓展消息中的用户昵称 "+SPCacheUtils.getString(getContext(), "userName"));
        Log.e("TAG", "onSetMessageAttributes: 发送拓展消息中的用户头像地址 "+SPCacheUtils.getString(getContext(), "userPhotoUrl"));
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(com.easemob.chat.EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(com.easemob.chat.EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null supplies no custom chat row provider.
        return null;
    }
}
