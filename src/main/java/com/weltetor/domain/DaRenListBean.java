/*
 * Pairs one guide id and image address with a list of DaRenProductListBean entries. Accessors only
 * store and return references.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人推荐：一篇攻略和它的商品。
 */
public class DaRenListBean {
    private String experienceId;
    private String imgUrl;
    /**
     * The getter returns this same list object, so edits made through it change the bean; the list
     * may be null.
     */
    private List<DaRenProductListBean> daRenProductList;

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<DaRenProductListBean> getDaRenProductList() {
        return daRenProductList;
    }

    public void setDaRenProductList(List<DaRenProductListBean> daRenProductList) {
        this.daRenProductList = daRenProductList;
    }
}
