/*
 * Holds a guide's header fields, one nested last comment of type LastCommentBean and a list of
 * ProductVoListBean products. Every accessor stores or returns one reference without copying or
 * checking. The comment count is text rather than a number, and any field, including the comment
 * and the list, can be null when it was never set.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 攻略详情，带最新评论和推荐商品。
 */
public class ExperienceBean {
    private String experienceTitle;
    private String featureUrl;
    /**
     * Date kept as text with no format enforced here.
     */
    private String upDate;
    /**
     * Count is a string, so showing "0" or hiding the comment area depends on the caller parsing
     * it and treating null as no comments.
     */
    private String commentCount;
    private String photoUrl;
    private String daRenNickName;
    /**
     * A single object rather than a list; null when there is no comment to show.
     */
    private LastCommentBean lastComment;
    /**
     * Getter returns this same list object; it may be null or empty, and the two need separate
     * handling.
     */
    private List<ProductVoListBean> productVoList;

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public void setExperienceTitle(String experienceTitle) {
        this.experienceTitle = experienceTitle;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public String getUpDate() {
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDaRenNickName() {
        return daRenNickName;
    }

    public void setDaRenNickName(String daRenNickName) {
        this.daRenNickName = daRenNickName;
    }

    public LastCommentBean getLastComment() {
        return lastComment;
    }

    public void setLastComment(LastCommentBean lastComment) {
        this.lastComment = lastComment;
    }

    public List<ProductVoListBean> getProductVoList() {
        return productVoList;
    }

    public void setProductVoList(List<ProductVoListBean> productVoList) {
        this.productVoList = productVoList;
    }

    /**
     * Has the same six fields as DaPeopleBean.ProductListBean, but is a separate type, so values
     * must be copied field by field to move between them.
     */
    public static class ProductVoListBean {
        private String productId;
        private String productName;
        private String productUrl;
        private String price;
        private String themeName;
        private String areaName;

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
