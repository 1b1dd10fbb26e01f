/*
 * Holds three long text blocks and a status. The getters return the stored text unchanged, so any
 * decoding has to happen in the caller before display, and the caller must handle null or empty
 * values.
 */
package com.weltetor.domain;

/**
 * 费用包含、费用不含、预订须知（都是 Base64 文本）。
 */
public class GetNewProOtherBean {
    private String status;
    /**
     * Kept in stored, encoded form; decoding a null value would fail, so check first.
     */
    private String productCostInclude;
    private String productCostIncludeNo;
    private String productReserveNotice;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductCostInclude() {
        return productCostInclude;
    }

    public void setProductCostInclude(String productCostInclude) {
        this.productCostInclude = productCostInclude;
    }

    public String getProductCostIncludeNo() {
        return productCostIncludeNo;
    }

    public void setProductCostIncludeNo(String productCostIncludeNo) {
        this.productCostIncludeNo = productCostIncludeNo;
    }

    public String getProductReserveNotice() {
        return productReserveNotice;
    }

    public void setProductReserveNotice(String productReserveNotice) {
        this.productReserveNotice = productReserveNotice;
    }
}
