/*
 * Holds twelve strings describing one order, from the order number and dates to contact details
 * and status flags; each getter returns what its setter stored, null until set.
 */
package com.weltetor.domain;

/**
 * 订单详情。
 */
public class OrderDetailBean {
    /**
     * status and orderStatus are separate fields; nothing links them, so a caller must read the
     * one it needs.
     */
    private String status;
    private String orderNumber;
    /**
     * reserveDate and travelDate are unparsed text, so comparing them needs parsing with the
     * format the caller expects.
     */
    private String reserveDate;
    private String productName;
    private String travelDate;
    /**
     * travelPeopNum and totalNum are numbers held as strings; arithmetic on them needs parsing and
     * must handle null or non-numeric text.
     */
    private String travelPeopNum;
    private String contactName;
    /**
     * contactMobile is kept as text, which preserves any leading zeros or plus sign.
     */
    private String contactMobile;
    private String totalNum;
    private String productNumber;
    /**
     * whetherCommentOrder is a string flag that this class never turns into a boolean, so callers
     * compare its text.
     */
    private String whetherCommentOrder;
    private String orderStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelPeopNum() {
        return travelPeopNum;
    }

    public void setTravelPeopNum(String travelPeopNum) {
        this.travelPeopNum = travelPeopNum;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getWhetherCommentOrder() {
        return whetherCommentOrder;
    }

    public void setWhetherCommentOrder(String whetherCommentOrder) {
        this.whetherCommentOrder = whetherCommentOrder;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
