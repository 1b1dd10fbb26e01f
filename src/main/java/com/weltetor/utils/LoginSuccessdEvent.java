/*
 * An event carrying a message and a position; the only constructor sets the message, so position
 * stays at Java's default 0.
 */
package com.weltetor.utils;

/**
 * EventBus消息：登录成功、编辑、保存、下一步等页面之间的通知
 */
public class LoginSuccessdEvent {

    private String msg;
    /**
     * 要展开/收起的分组位置，只传消息时为0
     */
    private int position;

    public LoginSuccessdEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }
}
