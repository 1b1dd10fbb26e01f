/*
 * Stand-in for the Easemob chat SDK 2.x (not served; chat is a service that can't be had here):
 * a text message with its sender, receiver and attributes (the app sets the sender's name and photo on them).
 */
package com.easemob.chat;

import com.alibaba.fastjson.JSONObject;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat
    }

    private String from;
    private String to;
    private String text;
    private ChatType chatType = ChatType.Chat;
    private long msgTime;
    private final JSONObject attributes = new JSONObject();

    /** 创建一条发给 username（用户或群）的文本消息 */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.text = content;
        message.to = username;
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** 服务器上存的一条消息 */
    static EMMessage fromJson(JSONObject row) {
        EMMessage message = new EMMessage();
        message.from = row.getString("from");
        message.to = row.getString("to");
        message.text = row.getString("text");
        message.chatType = "2".equals(row.getString("chatType")) ? ChatType.GroupChat : ChatType.Chat;
        message.msgTime = row.getLongValue("time");
        JSONObject attrs = row.getJSONObject("attrs");
        if (attrs != null) message.attributes.putAll(attrs);
        return message;
    }

    /**
     * Only boolean and String attributes can be set here, while the SDK's message also takes int,
     * JSON object and JSON array values.
     */
    public void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.getString(attribute);
        return value == null ? defaultValue : value;
    }

    JSONObject attributes() {
        return attributes;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** 文本消息的内容 */
    public String getText() {
        return text;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
