/*
 * Plain holder for two strings, status and msg, with getters and setters; it does no parsing or
 * validation of its own.
 */
package com.weltetor.domain;

/**
 * 校验注册验证码的结果。
 */
public class RegisterVerificationBean {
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
