/*
 * Holds one order's details as plain strings. These cover the contact, a special memo, the order
 * number, product name and price, the travel start and end dates, the traveller count, the order
 * status and several totals. Two nested lists add the travellers, each with name, sex, card type
 * and card number, and the operation history, each step with a status, date and operater. No field
 * is parsed, so dates and amounts keep whatever format they were set in, and an unset list reads
 * back null.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人看到的订单详情，带出行人和操作记录。
 */
public class DROrderInfoBean {
    private String status;
    private String msg;
    private String contactName;
    private String contactMobile;
    private String specialMemo;
    private String orderNum;
    /**
     * totalNum, totalStandardNum and totalOtherFeeNum are separate strings. Nothing here adds the
     * standard and other-fee parts into the total, so "300", "250" and "50" stay three independent
     * texts.
     */
    private String totalNum;
    private String productName;
    private String productPrice;
    /**
     * travelDate and travelEndDate are independent strings, and no check here keeps the end on or
     * after the start.
     */
    private String travelDate;
    private String travelEndDate;
    /**
     * travelNum is a count in text form, such as "2", and it is not compared with the size of
     * peopleInfos.
     */
    private String travelNum;
    /**
     * orderStatus is a raw string compared as text by whoever reads it. The operateStatus in each
     * record is separate and is not kept in step with it.
     */
    private String orderStatus;
    private String totalStandardNum;
    private String totalOtherFeeNum;
    /**
     * Traveller entries stay in the order the list was set. An unset list is null, which any
     * caller that iterates over it has to check.
     */
    private List<PopOrderInfo> peopleInfos;
    private List<OperateRecordsBean> operateRecords;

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

    public String getSpecialMemo() {
        return specialMemo;
    }

    public void setSpecialMemo(String specialMemo) {
        this.specialMemo = specialMemo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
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

    public String getTravelNum() {
        return travelNum;
    }

    public void setTravelNum(String travelNum) {
        this.travelNum = travelNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalStandardNum() {
        return totalStandardNum;
    }

    public void setTotalStandardNum(String totalStandardNum) {
        this.totalStandardNum = totalStandardNum;
    }

    public String getTotalOtherFeeNum() {
        return totalOtherFeeNum;
    }

    public void setTotalOtherFeeNum(String totalOtherFeeNum) {
        this.totalOtherFeeNum = totalOtherFeeNum;
    }

    public List<PopOrderInfo> getPeopleInfos() {
        return peopleInfos;
    }

    public void setPeopleInfos(List<PopOrderInfo> peopleInfos) {
        this.peopleInfos = peopleInfos;
    }

    public List<OperateRecordsBean> getOperateRecords() {
        return operateRecords;
    }

    public void setOperateRecords(List<OperateRecordsBean> operateRecords) {
        this.operateRecords = operateRecords;
    }

    /**
     * One traveller. sex, cardType and cardNo are plain strings stored as given, so no masking or
     * format check of the card number happens here.
     */
    public static class PopOrderInfo {
        private String peopleId;
        private String custName;
        private String sex;
        private String cardType;
        private String cardNo;

        public String getPeopleId() {
            return peopleId;
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    /**
     * One step in the order's history, with its status, date and operater as strings. Records keep
     * the order they were set in, and nothing here sorts them by operateDate.
     */
    public static class OperateRecordsBean {
        private String operateStatus;
        private String operateDate;
        private String operater;

        public String getOperateStatus() {
            return operateStatus;
        }

        public void setOperateStatus(String operateStatus) {
            this.operateStatus = operateStatus;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getOperater() {
            return operater;
        }

        public void setOperater(String operater) {
            this.operater = operater;
        }
    }
}
