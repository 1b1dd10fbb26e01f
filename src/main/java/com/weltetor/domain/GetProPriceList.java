/*
 * Groups day entries by month: the outer list holds PriceListBean entries, and each one holds a
 * yearMonth label and a list of DetailsBean days. Nothing checks that a day's date belongs to its
 * month or that months are unique or sorted.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人编辑的商品价格日历，按月分组。
 */
public class GetProPriceList {
    private String status;
    private List<PriceListBean> priceList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    /**
     * One month's block; its details list may be null or empty when the month has no prices.
     */
    public static class PriceListBean {
        /**
         * Month label as text; finding a day means scanning details and matching priceDate, since
         * there is no index by date.
         */
        private String yearMonth;
        private List<DetailsBean> details;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }
    }
}
