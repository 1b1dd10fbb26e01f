/*
 * Holds two URL strings for one image; they are set separately, so one can be present while the
 * other is null.
 */
package com.weltetor.domain;

/**
 * 行程模块里的一张图片：url 是保存的路径，travelUrl 用来显示。
 */
public class ModuleImgInfoListBean {
    private String url;
    private String travelUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTravelUrl() {
        return travelUrl;
    }

    public void setTravelUrl(String travelUrl) {
        this.travelUrl = travelUrl;
    }
}
