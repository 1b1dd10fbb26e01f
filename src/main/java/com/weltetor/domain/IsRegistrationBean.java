/*
 * Holds one status string, easemobStatus, which is stored and returned as is and stays null until
 * set.
 */
package com.weltetor.domain;

/**
 * 环信账号注册状态。
 */
public class IsRegistrationBean {
    private String easemobStatus;

    public String getEasemobStatus() {
        return easemobStatus;
    }

    public void setEasemobStatus(String easemobStatus) {
        this.easemobStatus = easemobStatus;
    }
}
