/*
 * Holds the full detail of one product: a Result status object, descriptive strings, seller
 * fields, the latest comment, and two lists of images and travel days. Each getter returns the
 * exact reference its setter stored, with no copying or checks, so nested objects and lists are
 * null until set and shared with whoever set them.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品详情。resultVo.status："1" 正常，"2"、"3" 为商品不可看。
 */
public class ProductDetailBean {
    /**
     * resultVo is a Result object of its own; getResultVo can return null, so reading its status
     * needs a null check first.
     */
    private Result resultVo;
    private String productName;
    private String productNumber;
    private String productUrl;
    /**
     * Same kind of value as ProdetailCollectStatusBean holds, but the two objects are not linked,
     * so a later status change there does not reach this field.
     */
    private String productCollectStatus;
    /**
     * price is text; display can use it as is, but arithmetic needs parsing.
     */
    private String price;
    private String themeName;
    private String areaName;
    /**
     * zaoDate and wanDate are two separate unparsed strings; nothing checks their order.
     */
    private String zaoDate;
    private String wanDate;
    /**
     * commentCount is a number held as text; for example, "12" must be parsed before it can be
     * compared with zero.
     */
    private String commentCount;
    /**
     * advanceReserveDayNum is also a number as text; a null or non-numeric value breaks any parse
     * a caller does.
     */
    private String advanceReserveDayNum;
    /**
     * The feature, service, notice and cost fields are plain strings with no format imposed here.
     */
    private String productFeatureUrl;
    private String productService;
    private String productReserveNotice;
    private String productCostInclude;
    private String productCostIncludeNo;
    /**
     * h5ShareUrl is returned as stored; nothing here builds or checks it.
     */
    private String h5ShareUrl;
    /**
     * The daRen fields and photoUrl are set independently, so any one of them can be null while
     * the others are set.
     */
    private String daRenId;
    private String daRenNickName;
    private String daRenLabel;
    private String photoUrl;
    /**
     * A single LastCommentBean, not a list; null when unset.
     */
    private LastCommentBean lastComment;
    /**
     * Images use the nested ProductImgListBean, while travel days use the top-level
     * ProductTravelListBean type.
     */
    private List<ProductImgListBean> productImgList;
    /**
     * Stored by reference, so changes made to the list after setProductTravelList show through
     * this getter.
     */
    private List<ProductTravelListBean> productTravelList;

    public Result getResultVo() {
        return resultVo;
    }

    public void setResultVo(Result resultVo) {
        this.resultVo = resultVo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductCollectStatus() {
        return productCollectStatus;
    }

    public void setProductCollectStatus(String productCollectStatus) {
        this.productCollectStatus = productCollectStatus;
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

    public String getZaoDate() {
        return zaoDate;
    }

    public void setZaoDate(String zaoDate) {
        this.zaoDate = zaoDate;
    }

    public String getWanDate() {
        return wanDate;
    }

    public void setWanDate(String wanDate) {
        this.wanDate = wanDate;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getAdvanceReserveDayNum() {
        return advanceReserveDayNum;
    }

    public void setAdvanceReserveDayNum(String advanceReserveDayNum) {
        this.advanceReserveDayNum = advanceReserveDayNum;
    }

    public String getProductFeatureUrl() {
        return productFeatureUrl;
    }

    public void setProductFeatureUrl(String productFeatureUrl) {
        this.productFeatureUrl = productFeatureUrl;
    }

    public String getProductService() {
        return productService;
    }

    public void setProductService(String productService) {
        this.productService = productService;
    }

    public String getProductReserveNotice() {
        return productReserveNotice;
    }

    public void setProductReserveNotice(String productReserveNotice) {
        this.productReserveNotice = productReserveNotice;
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

    public String getH5ShareUrl() {
        return h5ShareUrl;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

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

    public LastCommentBean getLastComment() {
        return lastComment;
    }

    public void setLastComment(LastCommentBean lastComment) {
        this.lastComment = lastComment;
    }

    /**
     * Returns the same list object that was passed in; callers must check for null before
     * iterating.
     */
    public List<ProductImgListBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductImgListBean> productImgList) {
        this.productImgList = productImgList;
    }

    public List<ProductTravelListBean> getProductTravelList() {
        return productTravelList;
    }

    public void setProductTravelList(List<ProductTravelListBean> productTravelList) {
        this.productTravelList = productTravelList;
    }

    /**
     * Static nested entry holding just one productUrl string.
     */
    public static class ProductImgListBean {
        private String productUrl;

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }
    }
}
