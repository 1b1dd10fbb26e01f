/*
 * Holds a status and a msg string for one result; neither is checked, and each stays null until
 * its setter runs.
 */
package com.weltetor.domain;

/**
 * 注册完成（设置密码）的结果。
 */
public class RegisterCompleteBean {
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
