/*
 * Holds one status string; before any set it is null, which matches neither documented value, and
 * callers must handle that case.
 */
package com.weltetor.domain;

/**
 * 商品收藏状态："Y" 已收藏，"N" 未收藏。
 */
public class ProdetailCollectStatusBean {
    private String productCollectStatus;

    public String getProductCollectStatus() {
        return productCollectStatus;
    }

    public void setProductCollectStatus(String productCollectStatus) {
        this.productCollectStatus = productCollectStatus;
    }
}
