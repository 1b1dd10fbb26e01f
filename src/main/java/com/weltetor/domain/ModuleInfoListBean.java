/*
 * Mutable holder for one module of a list: six String properties plus a list of
 * ModuleImgInfoListBean entries, each read and written through a plain getter and setter with no
 * checks. Status and message sit beside the content fields, so one instance carries both the data
 * and its text outcome.
 */
package com.weltetor.domain;

import java.util.List;

public class ModuleInfoListBean {
    private String listFeatureInfo;
    private String listNumber;
    private String listTitle;
    private String msg;
    private String status;
    private String travelTypeCode;
    /**
     * Keeps the very list reference passed to the setter and is null until set, so callers that
     * iterate it must check first.
     */
    private List<ModuleImgInfoListBean> moduleImgInfoList;

    public String getListFeatureInfo() {
        return listFeatureInfo;
    }

    public void setListFeatureInfo(String listFeatureInfo) {
        this.listFeatureInfo = listFeatureInfo;
    }

    public String getListNumber() {
        return listNumber;
    }

    public void setListNumber(String listNumber) {
        this.listNumber = listNumber;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTravelTypeCode() {
        return travelTypeCode;
    }

    public void setTravelTypeCode(String travelTypeCode) {
        this.travelTypeCode = travelTypeCode;
    }

    public List<ModuleImgInfoListBean> getModuleImgInfoList() {
        return moduleImgInfoList;
    }

    public void setModuleImgInfoList(List<ModuleImgInfoListBean> moduleImgInfoList) {
        this.moduleImgInfoList = moduleImgInfoList;
    }

}
