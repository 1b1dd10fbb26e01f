/*
 * Pairs a status text with a list of TravelInfoListBean entries. The getter returns the stored
 * list itself, and a missing list stays null.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品的每日行程。
 */
public class GetNewProDayInfo {
    private String status;
    /**
     * Null until set; check before looping.
     */
    private List<TravelInfoListBean> travelInfoList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TravelInfoListBean> getTravelInfoList() {
        return travelInfoList;
    }

    public void setTravelInfoList(List<TravelInfoListBean> travelInfoList) {
        this.travelInfoList = travelInfoList;
    }
}
