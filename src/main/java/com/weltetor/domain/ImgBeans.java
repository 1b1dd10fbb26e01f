/*
 * Holds one image URL string, null until setImgUrl is called.
 */
package com.weltetor.domain;

/**
 * 评论附带的一张图片。
 */
public class ImgBeans {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
