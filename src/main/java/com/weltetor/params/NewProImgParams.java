/*
 * Carries a product id together with its list of image entries; with Gson the field names
 * productId and imgList become the JSON keys, so renaming either field changes the request body.
 */
package com.weltetor.params;

import com.weltetor.domain.ImgListBean;

import java.util.List;

/**
 * 提交商品图片的参数，用 Gson 转成 jsonStr。
 */
public class NewProImgParams {
    private String productId;
    private List<ImgListBean> imgList;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }
}
