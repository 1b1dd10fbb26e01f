/*
 * Groups a message with two filter lists, start-place areas and destinations, behind plain getters
 * and setters.
 */
package com.weltetor.domain;

import java.util.List;

public class ProductScreenBeen {
    private String msg;
    /**
     * Both lists are stored by reference and stay null until their setters run, so an unset list
     * is not the same as an empty one.
     */
    private List<StartPlaceAreaListBean> startPlaceAreaList;
    private List<DestinationListBean> destinationList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<StartPlaceAreaListBean> getStartPlaceAreaList() {
        return startPlaceAreaList;
    }

    public void setStartPlaceAreaList(List<StartPlaceAreaListBean> startPlaceAreaList) {
        this.startPlaceAreaList = startPlaceAreaList;
    }

    public List<DestinationListBean> getDestinationList() {
        return destinationList;
    }

    public void setDestinationList(List<DestinationListBean> destinationList) {
        this.destinationList = destinationList;
    }

}
