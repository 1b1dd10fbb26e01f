/*
 * Holds a single status string, null until set; callers interpret its value.
 */
package com.weltetor.domain;

/**
 * 当前用户的达人状态。
 */
public class IsDaRenBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
