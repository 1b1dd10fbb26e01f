/*
 * Holds an order's amounts and a status, all as strings. Nothing here checks that the paid and
 * pending amounts add up to the total; callers must parse and compare them.
 */
package com.weltetor.domain;

/**
 * 订单的金额：总额、已付、待付。
 */
public class FeeBean {
    private String status;
    /**
     * Amounts are text, so arithmetic such as total minus paid needs parsing and a plan for null
     * or malformed values.
     */
    private String orderFeeNum;
    private String payFeeNum;
    private String payFeeWaitNum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderFeeNum() {
        return orderFeeNum;
    }

    public void setOrderFeeNum(String orderFeeNum) {
        this.orderFeeNum = orderFeeNum;
    }

    public String getPayFeeNum() {
        return payFeeNum;
    }

    public void setPayFeeNum(String payFeeNum) {
        this.payFeeNum = payFeeNum;
    }

    public String getPayFeeWaitNum() {
        return payFeeWaitNum;
    }

    public void setPayFeeWaitNum(String payFeeWaitNum) {
        this.payFeeWaitNum = payFeeWaitNum;
    }
}
