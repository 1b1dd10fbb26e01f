/*
 * Holds three strings from a payment status query: an overall status, doResult and orderStatus,
 * each set independently and null until set.
 */
package com.weltetor.domain;

/**
 * 支付后向服务器查询的订单支付状态。
 */
public class PayNotifyBean {
    private String status;
    /**
     * doResult and orderStatus can disagree; nothing here reconciles them.
     */
    private String doResult;
    private String orderStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDoResult() {
        return doResult;
    }

    public void setDoResult(String doResult) {
        this.doResult = doResult;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
