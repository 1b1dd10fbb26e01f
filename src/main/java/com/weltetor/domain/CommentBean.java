/*
 * Carries a status string and a list of product comments, both returned exactly as set, so an
 * unset list is null rather than empty.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品的评论列表。
 */
public class CommentBean {
    private String status;
    private List<ProductCommentsBean> productComments;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProductCommentsBean> getProductComments() {
        return productComments;
    }

    public void setProductComments(List<ProductCommentsBean> productComments) {
        this.productComments = productComments;
    }
}
