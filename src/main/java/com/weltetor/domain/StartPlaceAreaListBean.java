/*
 * Holds a place's id and name as strings plus a selected flag; the flag starts false and only
 * setSelected changes it.
 */
package com.weltetor.domain;

/**
 * 出发地。selected 只在客户端使用，标记筛选时选中。
 */
public class StartPlaceAreaListBean {
    private String areaId;
    private String areaName;
    private boolean selected;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
