/*
 * Wraps a list of feed rows. One QueryDongTaiListBean row holds expert fields, guide fields and
 * product fields all together, so a single type can stand for either kind of entry. Which fields
 * are filled is not recorded in a flag, so readers must decide the kind from which values are
 * non-null. Accessors only store and return references.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 动态列表：每条是达人的攻略或商品。
 */
public class DynamicBeanM {
    /**
     * The getter hands back this same list object, so a change made through it changes the bean;
     * it is null until set.
     */
    private List<QueryDongTaiListBean> queryDongTaiList;

    public List<QueryDongTaiListBean> getQueryDongTaiList() {
        return queryDongTaiList;
    }

    public void setQueryDongTaiList(List<QueryDongTaiListBean> queryDongTaiList) {
        this.queryDongTaiList = queryDongTaiList;
    }

    /**
     * Flat row mixing three groups: the expert's identity (daRenId to photoUrl), a guide
     * (experienceId to experienceInfo) and a product (productId to areaName).
     */
    public static class QueryDongTaiListBean {
        /**
         * These identify the expert who posted the entry and can be filled for both kinds of row.
         */
        private String daRenId;
        private String daRenNickName;
        private String daRenLabel;
        private String photoUrl;
        /**
         * Guide fields; a product row may leave them null, so check experienceId before opening a
         * guide.
         */
        private String experienceId;
        private String experienceTitle;
        private String experienceInfo;
        /**
         * Product fields; a guide row may leave them null, so check productId before opening a
         * product.
         */
        private String productId;
        private String productName;
        private String productUrl;
        /**
         * Price is text and may be null on guide rows, so parse it only after checking.
         */
        private String price;
        private String themeName;
        private String areaName;

        public String getDaRenId() {
            return daRenId;
        }

        public void setDaRenId(String daRenId) {
            this.daRenId = daRenId;
        }

        public String getDaRenNickName() {
            return daRenNickName;
        }

        public void setDaRenNickName(String daRenNickName) {
            this.daRenNickName = daRenNickName;
        }

        public String getDaRenLabel() {
            return daRenLabel;
        }

        public void setDaRenLabel(String daRenLabel) {
            this.daRenLabel = daRenLabel;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getExperienceId() {
            return experienceId;
        }

        public void setExperienceId(String experienceId) {
            this.experienceId = experienceId;
        }

        public String getExperienceTitle() {
            return experienceTitle;
        }

        public void setExperienceTitle(String experienceTitle) {
            this.experienceTitle = experienceTitle;
        }

        public String getExperienceInfo() {
            return experienceInfo;
        }

        public void setExperienceInfo(String experienceInfo) {
            this.experienceInfo = experienceInfo;
        }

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
    }
}
