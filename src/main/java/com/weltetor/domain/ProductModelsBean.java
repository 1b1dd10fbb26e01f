/*
 * Pairs a day string with a price string; both are kept as text, so any date or numeric use needs
 * parsing.
 */
package com.weltetor.domain;

/**
 * 价格日历中的一天：day 为 yyyy-MM-dd，price 为价格。
 */
public class ProductModelsBean {
    private String day;
    private String price;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
