/*
 * Holds a login response as four strings: status, msg, the user name and the icon URL, each stored
 * and returned unchanged and null until set.
 */
package com.weltetor.domain;

/**
 * 登录结果，成功时带用户名和头像地址。
 */
public class LoginBean {
    /**
     * Callers compare status as text; this class attaches no meaning to it.
     */
    private String status;
    private String msg;
    private String userName;
    private String iconUrl;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
