/*
 * Carries one expert profile as flat text fields plus two lists, one of ExperienceListBean entries
 * and one of ProductListBean entries, both static nested holders defined below. Nothing is
 * computed here: every accessor reads or writes one field, so a field stays null until its setter
 * runs. The list getters return the same list object the setters stored, so a caller that changes
 * a returned list also changes this bean's state.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人详情，带他的攻略和商品。
 */
public class DaPeopleBean {
    private String daRenNickName;
    private String daRenAbout;
    private String daRenHobby;
    private String daRenLabel;
    private String starLevelName;
    private String areaName;
    /**
     * These counts are kept as strings, so a caller that needs a number must parse them and handle
     * null or non-numeric text itself.
     */
    private String daRenCountryNum;
    private String daRenCityNum;
    /**
     * Kept exactly as given; nothing checks that the text is a usable address.
     */
    private String photoUrl;
    /**
     * Null until setExperienceList runs, so code that loops over the getter's result should check
     * for null first.
     */
    private List<ExperienceListBean> experienceList;
    private List<ProductListBean> productList;

    public String getDaRenNickName() {
        return daRenNickName;
    }

    public void setDaRenNickName(String daRenNickName) {
        this.daRenNickName = daRenNickName;
    }

    public String getDaRenAbout() {
        return daRenAbout;
    }

    public void setDaRenAbout(String daRenAbout) {
        this.daRenAbout = daRenAbout;
    }

    public String getDaRenHobby() {
        return daRenHobby;
    }

    public void setDaRenHobby(String daRenHobby) {
        this.daRenHobby = daRenHobby;
    }

    public String getDaRenLabel() {
        return daRenLabel;
    }

    public void setDaRenLabel(String daRenLabel) {
        this.daRenLabel = daRenLabel;
    }

    public String getStarLevelName() {
        return starLevelName;
    }

    public void setStarLevelName(String starLevelName) {
        this.starLevelName = starLevelName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDaRenCountryNum() {
        return daRenCountryNum;
    }

    public void setDaRenCountryNum(String daRenCountryNum) {
        this.daRenCountryNum = daRenCountryNum;
    }

    public String getDaRenCityNum() {
        return daRenCityNum;
    }

    public void setDaRenCityNum(String daRenCityNum) {
        this.daRenCityNum = daRenCityNum;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<ExperienceListBean> getExperienceList() {
        return experienceList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getExperienceList; setProductList below does the same.
     */
    public void setExperienceList(List<ExperienceListBean> experienceList) {
        this.experienceList = experienceList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * Static nested, so entries can be created without an enclosing DaPeopleBean; one entry holds
     * a guide's id, title, image address and text, all as strings.
     */
    public static class ExperienceListBean {
        private String experienceId;
        private String experienceTitle;
        private String experienceImgUrl;
        private String experienceInfo;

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

        public String getExperienceImgUrl() {
            return experienceImgUrl;
        }

        public void setExperienceImgUrl(String experienceImgUrl) {
            this.experienceImgUrl = experienceImgUrl;
        }

        public String getExperienceInfo() {
            return experienceInfo;
        }

        public void setExperienceInfo(String experienceInfo) {
            this.experienceInfo = experienceInfo;
        }
    }

    /**
     * Has the same six fields as ExperienceBean.ProductVoListBean and adds productUrl to the five
     * of DaRenProductListBean. These are separate types, so values must be copied field by field
     * to move between them.
     */
    public static class ProductListBean {
        private String productId;
        private String productName;
        private String productUrl;
        /**
         * Price is plain text with no fixed format here, so sorting or summing prices means
         * parsing this value first.
         */
        private String price;
        private String themeName;
        /**
         * The product's own area, kept apart from the outer bean's areaName, so the two may
         * differ.
         */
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
