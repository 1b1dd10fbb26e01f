/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * sign-in records who is signed in and calls back at once (there is no account check behind it); messages
 * are sent as that user to the chat server, the backend replacement's chat paths (ChatServer, stubs/backend/ChatApi).
 */
package com.easemob.chat;

import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private String currentUser;
    private final Map<String, EMConversation> conversations = new HashMap<>();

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

    /** 会话的消息存在聊天服务器上，打开会话时才载入（EMConversation.loadMessages） */
    public void loadAllConversations() {
    }

    /** 与 username（用户或群）的会话，没有就新建 */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type) {
        String key = type + "/" + username;
        EMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new EMConversation(username, type);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** 以当前登录的用户发出消息，存到聊天服务器，并加进它的会话；结果在主线程回调 */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        if (currentUser == null) {
            callback.onError(-1, "未登录聊天服务器");
            return;
        }
        message.setFrom(currentUser);
        final boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        Map<String, String> form = new LinkedHashMap<>();
        form.put("from", currentUser);
        form.put("to", message.getTo());
        form.put("chatType", group ? "2" : "1");
        form.put("text", message.getText());
        form.put("attrs", message.attributes().toJSONString());
        ChatServer.post("chat/send", form, new ChatServer.Reply() {
            @Override
            public void ok(JSONObject reply) {
                getConversation(message.getTo(), group ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat).addMessage(EMMessage.fromJson(reply.getJSONObject("msg")));
                callback.onSuccess();
            }

            @Override
            public void error(String error) {
                callback.onError(-1, error);
            }
        });
    }
}
