/*
 * Holds a status string and a list of month groups, each group pairing a yearMonth string with its
 * list of ProductModelsBean entries; it only stores and returns values.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品的价格日历，按月分组。
 */
public class SelectDateBean {
    private String status;
    private List<ProductDayModelsBean> productDayModels;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProductDayModelsBean> getProductDayModels() {
        return productDayModels;
    }

    public void setProductDayModels(List<ProductDayModelsBean> productDayModels) {
        this.productDayModels = productDayModels;
    }

    /**
     * One month group: yearMonth is kept as a plain string exactly as set, and productModels stays
     * null until setProductModels is called.
     */
    public static class ProductDayModelsBean {
        private String yearMonth;
        private List<ProductModelsBean> productModels;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        public void setProductModels(List<ProductModelsBean> productModels) {
            this.productModels = productModels;
        }
    }
}
