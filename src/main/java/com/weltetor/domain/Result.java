/*
 * Two-field holder, status and msg, with getters and setters; nothing here checks or enforces what
 * a status value means.
 */
package com.weltetor.domain;

/**
 * 通用的操作结果：status 为 "1" 时成功，msg 是提示。
 */
public class Result {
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
