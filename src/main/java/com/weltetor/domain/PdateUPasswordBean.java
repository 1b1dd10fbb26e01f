/*
 * Holds a status and a message string, each stored and returned unchanged and null until set.
 */
package com.weltetor.domain;

/**
 * 修改密码的结果。
 */
public class PdateUPasswordBean {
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
