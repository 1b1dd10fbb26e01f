/*
 * Wraps a product list in a data object, so reaching a product takes getData() followed by
 * getQueryDaRenProductList(). Either step returns null when unset. Each product has an id, name,
 * URL and price, plus a status held twice: once as a code and once as a display name. Everything
 * is a String, so status checks are string comparisons and price is not parsed here.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人的商品列表。
 */
public class AllGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<QueryDaRenProductListBean> queryDaRenProductList;

        public List<QueryDaRenProductListBean> getQueryDaRenProductList() {
            return queryDaRenProductList;
        }

        public void setQueryDaRenProductList(List<QueryDaRenProductListBean> queryDaRenProductList) {
            this.queryDaRenProductList = queryDaRenProductList;
        }

        public static class QueryDaRenProductListBean {
            private String productId;
            private String productName;
            private String productUrl;
            private String price;
            /**
             * productStatus holds the code to compare against, and productStatusName holds the
             * text to display. Nothing here keeps the two in step, so setting one leaves the other
             * unchanged.
             */
            private String productStatus;
            private String productStatusName;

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

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public String getProductStatusName() {
                return productStatusName;
            }

            public void setProductStatusName(String productStatusName) {
                this.productStatusName = productStatusName;
            }
        }
    }
}
