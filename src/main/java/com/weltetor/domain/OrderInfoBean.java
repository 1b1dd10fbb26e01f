/*
 * Pairs a status string with a list of OrderInfosBean entries; the list is null when unset, and
 * both values are stored without copying.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 我的订单列表。
 */
public class OrderInfoBean {
    private String status;
    private List<OrderInfosBean> orderInfos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderInfosBean> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfosBean> orderInfos) {
        this.orderInfos = orderInfos;
    }
}
