/*
 * Holds one payment choice as five Strings: status, order number, paid and unpaid amounts, and a
 * message, each with a bare getter and setter.
 */
package com.weltetor.domain;

public class PayChooseBean {
    private  String status;
    private  String orderNum;
    /**
     * Amounts are text, so any sum or comparison must parse them first, and each may be null until
     * set.
     */
    private  String unPayedAmt;
    private  String payedAmt;
    private  String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUnPayedAmt() {
        return unPayedAmt;
    }

    public void setUnPayedAmt(String unPayedAmt) {
        this.unPayedAmt = unPayedAmt;
    }

    public String getPayedAmt() {
        return payedAmt;
    }

    public void setPayedAmt(String payedAmt) {
        this.payedAmt = payedAmt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
