/*
 * Holds one order as nine strings, including ids, dates, an amount and two status fields;
 * accessors store and return values unchanged, null until set.
 */
package com.weltetor.domain;

/**
 * 我的订单列表中的一条订单。orderStatusLabel 是订单状态的文字。
 */
public class OrderInfosBean {
    /**
     * orderId and orderNumber are kept apart, and neither is checked against the other.
     */
    private String orderId;
    private String orderNumber;
    private String productName;
    /**
     * totalNum holds a number as text; callers parse it before any arithmetic.
     */
    private String totalNum;
    /**
     * travelDate and travelEndDate are separate unparsed strings; nothing ensures the end is not
     * before the start.
     */
    private String travelDate;
    private String travelEndDate;
    /**
     * latestPayDate is text too, so comparing it with the current time means parsing it first.
     */
    private String latestPayDate;
    /**
     * A string flag read by callers; no default is set, so an unset value is null rather than a
     * no.
     */
    private String whetherCommentOrder;
    private String orderStatusLabel;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelEndDate() {
        return travelEndDate;
    }

    public void setTravelEndDate(String travelEndDate) {
        this.travelEndDate = travelEndDate;
    }

    public String getLatestPayDate() {
        return latestPayDate;
    }

    public void setLatestPayDate(String latestPayDate) {
        this.latestPayDate = latestPayDate;
    }

    public String getWhetherCommentOrder() {
        return whetherCommentOrder;
    }

    public void setWhetherCommentOrder(String whetherCommentOrder) {
        this.whetherCommentOrder = whetherCommentOrder;
    }

    public String getOrderStatusLabel() {
        return orderStatusLabel;
    }

    public void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
    }
}
