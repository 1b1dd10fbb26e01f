/*
 * Holds a status and a message string; both start null and are returned exactly as set.
 */
package com.weltetor.domain;

/**
 * 找回密码时校验验证码的结果。
 */
public class PsdVerificationBean {
    private String status;
    private String msg;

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
}
