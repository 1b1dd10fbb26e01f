/*
 * Mutable holder for one banner entry: eight String properties, each with a getter that returns
 * whatever its setter last stored, or null before any set call. Nothing is validated or converted,
 * so identifiers, URLs and the sort position all stay as text.
 */
package com.weltetor.domain;

public class BannerListBean {
    private String appBannerId;
    private String appBannerInfo;
    private String appBannerType;
    private String experienceId;
    private String generalLinkUrl;
    private String imgUrl;
    private String productId;
    /**
     * Stored as text, so banners must be parsed before they are ordered by it; a plain String
     * comparison puts "10" before "2".
     */
    private String sortNum;

    public String getAppBannerId() {
        return appBannerId;
    }

    public void setAppBannerId(String appBannerId) {
        this.appBannerId = appBannerId;
    }

    public String getAppBannerInfo() {
        return appBannerInfo;
    }

    public void setAppBannerInfo(String appBannerInfo) {
        this.appBannerInfo = appBannerInfo;
    }

    public String getAppBannerType() {
        return appBannerType;
    }

    /**
     * Any string is accepted, and nothing here ties the type to which of the link, product or
     * experience fields is filled.
     */
    public void setAppBannerType(String appBannerType) {
        this.appBannerType = appBannerType;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getGeneralLinkUrl() {
        return generalLinkUrl;
    }

    public void setGeneralLinkUrl(String generalLinkUrl) {
        this.generalLinkUrl = generalLinkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }
}
