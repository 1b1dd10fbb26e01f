/*
 * Holds a status and a msg string, each stored and returned unchanged and null before any set.
 */
package com.weltetor.domain;

/**
 * 申请成为达人的结果。
 */
public class RegisterDaRenBean {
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
