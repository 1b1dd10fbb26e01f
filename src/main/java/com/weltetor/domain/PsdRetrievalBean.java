/*
 * Holds status, msg and userName strings, each stored and returned unchanged.
 */
package com.weltetor.domain;

/**
 * 找回密码第一步（校验手机号与图形验证码）的结果。
 */
public class PsdRetrievalBean {
    private String status;
    private String msg;
    /**
     * userName is set independently of status, so it can be null even when status is set.
     */
    private String userName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
