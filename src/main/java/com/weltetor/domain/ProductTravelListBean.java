/*
 * Holds three strings for one travel day: its number, title and feature URL, stored and returned
 * unchanged.
 */
package com.weltetor.domain;

/**
 * 商品详情里的一天行程。
 */
public class ProductTravelListBean {
    /**
     * travelNumber is text, so sorting by it as a string puts "10" before "2"; parse it to order
     * numerically.
     */
    private String travelNumber;
    private String travelTitle;
    private String travelFeatureUrl;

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

    public String getTravelFeatureUrl() {
        return travelFeatureUrl;
    }

    public void setTravelFeatureUrl(String travelFeatureUrl) {
        this.travelFeatureUrl = travelFeatureUrl;
    }
}
