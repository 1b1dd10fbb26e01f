/*
 * Holds a status, a message and a productId, all strings returned as set. productId reads back
 * null when it was never set, so callers check it before using it.
 */
package com.weltetor.domain;

/**
 * 保存新商品第一步的结果，带商品 id。
 */
public class DRNewGoogsBean {
    private String status;
    private String msg;
    private String productId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
