/*
 * Holds one dated price as two strings.
 */
package com.weltetor.domain;

/**
 * 达人价格日历中的一天：priceDate 为 yyyy-MM-dd。
 */
public class DetailsBean {
    private String priceDate;
    /**
     * Kept as text, so computing with it means parsing it first; an empty or null value is passed
     * through as is.
     */
    private String priceValue;

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }
}
