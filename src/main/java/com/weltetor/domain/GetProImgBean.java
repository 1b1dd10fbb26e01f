/*
 * Pairs a status with a list of ProductImgListBean entries, and each entry keeps two addresses for
 * one image. The getter returns the stored list itself, which may be null.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品已上传的图片：productUrl 用来显示，url 是保存的路径。
 */
public class GetProImgBean {
    private String status;
    private List<ProductImgListBean> productImgList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProductImgListBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductImgListBean> productImgList) {
        this.productImgList = productImgList;
    }

    /**
     * Stores two strings per image: productUrl for display and url as the saved path. Code that
     * shows images should read productUrl, and code that writes data back should send url.
     */
    public static class ProductImgListBean {
        private String productUrl;
        private String url;

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
