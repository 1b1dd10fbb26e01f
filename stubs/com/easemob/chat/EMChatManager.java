/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * sign-in records who is signed in and calls back at once; there is no chat server behind it.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            currentUser = null;
            callback.onError(-1, "用户名或密码为空");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    /** 已登录的用户名，未登录为 null */
    public String getCurrentUser() {
        return currentUser;
    }

    /** 会话存在聊天服务器上，这里没有可载入的 */
    public void loadAllConversations() {
    }
}
