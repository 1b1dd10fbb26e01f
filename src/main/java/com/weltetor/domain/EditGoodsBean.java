/*
 * Holds the response used to refill the first editing step of an existing product: a status, a
 * message and one nested ProductStepOneInfoBean. The nested type keeps each choice as an id plus a
 * display name, so a form can show the name while sending the id back. All values are strings and
 * none are validated, so dates and day counts must be parsed by callers. A missing info object
 * stays null, so callers should check the status and then null before reading it.
 */
package com.weltetor.domain;

/**
 * 编辑已有商品时取回的第一步信息。
 */
public class EditGoodsBean {
    /**
     * Free text status; this type does not decide which value means success.
     */
    private String status;
    private String msg;
    /**
     * Null until set, for example when no product details came with the response.
     */
    private ProductStepOneInfoBean productStepOneInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ProductStepOneInfoBean getProductStepOneInfo() {
        return productStepOneInfo;
    }

    public void setProductStepOneInfo(ProductStepOneInfoBean productStepOneInfo) {
        this.productStepOneInfo = productStepOneInfo;
    }

    /**
     * Flat record of the first-step fields. Ids and names are stored side by side so that a form
     * can select the id and label it with the name.
     */
    public static class ProductStepOneInfoBean {
        private String productId;
        private String productName;
        /**
         * Start and end dates are plain strings; nothing here checks their format or that the end
         * comes after the start.
         */
        private String takeEffectDate;
        private String lostEffectDate;
        /**
         * Both counts are text, so a form that needs numbers must parse them and handle null or
         * non-numeric input.
         */
        private String travelDayNum;
        private String advanceReserveDayNum;
        /**
         * Start and destination are each stored as an id plus a name; changing one without the
         * other can leave them mismatched, since nothing keeps them in step.
         */
        private String startPlaceAreaId;
        private String startPlaceAreaName;
        private String destinationAreaId;
        private String destinationAreaName;
        /**
         * Theme id and name go together in the same way as the area pairs.
         */
        private String themeId;
        private String themeName;
        /**
         * Type code and its display name are kept separately, so showing a label does not depend
         * on a lookup here.
         */
        private String productTypeCode;
        private String productTypeCodeName;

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

        public String getTakeEffectDate() {
            return takeEffectDate;
        }

        public void setTakeEffectDate(String takeEffectDate) {
            this.takeEffectDate = takeEffectDate;
        }

        public String getLostEffectDate() {
            return lostEffectDate;
        }

        public void setLostEffectDate(String lostEffectDate) {
            this.lostEffectDate = lostEffectDate;
        }

        public String getTravelDayNum() {
            return travelDayNum;
        }

        public void setTravelDayNum(String travelDayNum) {
            this.travelDayNum = travelDayNum;
        }

        public String getAdvanceReserveDayNum() {
            return advanceReserveDayNum;
        }

        public void setAdvanceReserveDayNum(String advanceReserveDayNum) {
            this.advanceReserveDayNum = advanceReserveDayNum;
        }

        public String getStartPlaceAreaId() {
            return startPlaceAreaId;
        }

        public void setStartPlaceAreaId(String startPlaceAreaId) {
            this.startPlaceAreaId = startPlaceAreaId;
        }

        public String getStartPlaceAreaName() {
            return startPlaceAreaName;
        }

        public void setStartPlaceAreaName(String startPlaceAreaName) {
            this.startPlaceAreaName = startPlaceAreaName;
        }

        public String getDestinationAreaId() {
            return destinationAreaId;
        }

        public void setDestinationAreaId(String destinationAreaId) {
            this.destinationAreaId = destinationAreaId;
        }

        public String getDestinationAreaName() {
            return destinationAreaName;
        }

        public void setDestinationAreaName(String destinationAreaName) {
            this.destinationAreaName = destinationAreaName;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getProductTypeCode() {
            return productTypeCode;
        }

        public void setProductTypeCode(String productTypeCode) {
            this.productTypeCode = productTypeCode;
        }

        public String getProductTypeCodeName() {
            return productTypeCodeName;
        }

        public void setProductTypeCodeName(String productTypeCodeName) {
            this.productTypeCodeName = productTypeCodeName;
        }
    }
}
