/*
 * Holds one image URL string, stored and returned unchanged by its accessors.
 */
package com.weltetor.domain;

/**
 * 提交商品图片时的一张图片。
 */
public class ImgListBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
