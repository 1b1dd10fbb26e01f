/*
 * Holds a status string and a feature text; the text is returned exactly as stored, so any
 * decoding is up to the caller.
 */
package com.weltetor.domain;

/**
 * 商品特色（Base64 文本）。
 */
public class NewProSpecialBean {
    private String status;
    private String productFeatureInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductFeatureInfo() {
        return productFeatureInfo;
    }

    public void setProductFeatureInfo(String productFeatureInfo) {
        this.productFeatureInfo = productFeatureInfo;
    }
}
