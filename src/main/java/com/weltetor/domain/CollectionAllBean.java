/*
 * Holds the user's collected products, each with an id, name, URL, price, theme name, area name
 * and a loseStatus string. Besides the received fields, each entry carries a boolean isDelete,
 * which Java starts as false. A freshly built list therefore begins with nothing marked.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 收藏的商品列表。
 */
public class CollectionAllBean {
    private List<QueryProductCollectListBean> queryProductCollectList;

    public List<QueryProductCollectListBean> getQueryProductCollectList() {
        return queryProductCollectList;
    }

    public void setQueryProductCollectList(List<QueryProductCollectListBean> queryProductCollectList) {
        this.queryProductCollectList = queryProductCollectList;
    }

    /**
     * isDelete 只在客户端使用，标记编辑时选中要删除的条目。
     */
    public static class QueryProductCollectListBean {
        private String productId;
        private String productName;
        private String productUrl;
        private String price;
        private String themeName;
        private String areaName;
        /**
         * loseStatus is kept as a raw string, with no mapping to a flag here.
         */
        private String loseStatus;
        /**
         * Read through getIsDelete and written through setDelete. It is per-entry state, so
         * marking one entry never changes another.
         */
        private boolean isDelete;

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

        public String getLoseStatus() {
            return loseStatus;
        }

        public void setLoseStatus(String loseStatus) {
            this.loseStatus = loseStatus;
        }

        public boolean getIsDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }
    }
}
