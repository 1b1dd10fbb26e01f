/*
 * Holds six string fields describing one product in a hot list; each getter returns the value its
 * setter last stored, null until then, with no parsing or checks.
 */
package com.weltetor.domain;

/**
 * 一条热门商品。
 */
public class HotListBean {
    private String productId;
    private String productName;
    private String productUrl;
    /**
     * price is kept as text, so any numeric use needs parsing by the caller, and a null or
     * non-numeric value must be handled there.
     */
    private String price;
    private String themeName;
    private String areaName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
