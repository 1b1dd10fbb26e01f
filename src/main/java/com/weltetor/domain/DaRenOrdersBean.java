/*
 * Carries the result of an order query: a status text, a message and a list of OrderInfosBean
 * rows. Every field is a string or a list of strings, so nothing is parsed or checked. A null or
 * missing list stays null until the setter runs, and the getter returns the stored list as it is.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人的订单列表。
 */
public class DaRenOrdersBean {
    /**
     * Kept as free text; nothing in this type interprets it, so callers decide which values mean
     * success.
     */
    private String status;
    private String msg;
    private List<OrderInfosBean> orderInfos;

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

    public List<OrderInfosBean> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfosBean> orderInfos) {
        this.orderInfos = orderInfos;
    }

    /**
     * One order row, with every value held as text.
     */
    public static class OrderInfosBean {
        private String orderId;
        private String orderNum;
        private String productName;
        /**
         * Kept as text, so a caller that wants a number, for example to sum people across orders,
         * has to parse it and handle a null or malformed value.
         */
        private String totalNum;
        /**
         * Start and end dates are separate strings with no format enforced here and no check that
         * the end falls on or after the start.
         */
        private String travelDate;
        private String travelEndDate;
        /**
         * Status is text; mapping it to labels or actions is left to callers.
         */
        private String orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
