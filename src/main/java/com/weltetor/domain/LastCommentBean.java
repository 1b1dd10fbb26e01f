/*
 * Holds one comment: custNc, custImgUrl, a date string, the text and a list of ImgBeans images. It
 * has the same fields as ProductCommentsBean but is a distinct type.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 最新的一条评论（商品详情、攻略详情里显示）。
 */
public class LastCommentBean {
    private String custNc;
    private String custImgUrl;
    private String commentDate;
    private String comment;
    /**
     * May be null or empty when a comment has no pictures; the list reference is stored and
     * returned without copying.
     */
    private List<ImgBeans> imgBeans;

    public String getCustNc() {
        return custNc;
    }

    public void setCustNc(String custNc) {
        this.custNc = custNc;
    }

    public String getCustImgUrl() {
        return custImgUrl;
    }

    public void setCustImgUrl(String custImgUrl) {
        this.custImgUrl = custImgUrl;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<ImgBeans> getImgBeans() {
        return imgBeans;
    }

    public void setImgBeans(List<ImgBeans> imgBeans) {
        this.imgBeans = imgBeans;
    }
}
