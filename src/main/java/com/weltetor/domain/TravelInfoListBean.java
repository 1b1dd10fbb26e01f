/*
 * Holds one travel entry: its number and title plus a list of ModuleInfoListBean, which in turn
 * holds image lists, giving three levels of nesting read from the top down.
 */
package com.weltetor.domain;

import java.util.List;

public class TravelInfoListBean {

    private String travelNumber;
    private String travelTitle;
    /**
     * Null until set; the setter keeps the caller's own list.
     */
    private List<ModuleInfoListBean> moduleInfoList;

    public String getTravelNumber() {
        return travelNumber;
    }

    public void setTravelNumber(String travelNumber) {
        this.travelNumber = travelNumber;
    }

    public String getTravelTitle() {
        return travelTitle;
    }

    public void setTravelTitle(String travelTitle) {
        this.travelTitle = travelTitle;
    }

    public List<ModuleInfoListBean> getModuleInfoList() {
        return moduleInfoList;
    }

    public void setModuleInfoList(List<ModuleInfoListBean> moduleInfoList) {
        this.moduleInfoList = moduleInfoList;
    }
}
