/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * a conversation with a user or a group. Its messages live on the chat server (stubs/backend/ChatApi),
 * so two users of one group see each other's messages; loadMessages fetches them.
 * EMChatManager.getConversation gives it, EMChatManager.sendMessage adds to it.
 */
package com.easemob.chat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String username;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    /** 对方的用户名或群id */
    public String getUserName() {
        return username;
    }

    public EMConversationType getType() {
        return type;
    }

    /** 已载入的消息，早的在前 */
    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** 从聊天服务器载入这个会话的消息（需已登录），结果在主线程回调 */
    public void loadMessages(final EMCallBack callback) {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(-1, "未登录聊天服务器");
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("user", user);
        form.put("to", username);
        form.put("chatType", type == EMConversationType.GroupChat ? "2" : "1");
        ChatServer.post("chat/messages", form, new ChatServer.Reply() {
            @Override
            public void ok(JSONObject reply) {
                messages.clear();
                JSONArray list = reply.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    messages.add(EMMessage.fromJson(list.getJSONObject(i)));
                }
                callback.onSuccess();
            }

            @Override
            public void error(String message) {
                callback.onError(-1, message);
            }
        });
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }
}
