/*
 * Wraps a list of photo entries, each holding a single image URL string; getters return exactly
 * what the matching setter stored, or null before any set.
 */
package com.weltetor.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 达人的游学照片。
 */
public class GotoPhotoBean {
    private List<QueryDaRenActivityPhotoListBean> queryDaRenActivityPhotoList;

    public List<QueryDaRenActivityPhotoListBean> getQueryDaRenActivityPhotoList() {
        return queryDaRenActivityPhotoList;
    }

    public void setQueryDaRenActivityPhotoList(List<QueryDaRenActivityPhotoListBean> queryDaRenActivityPhotoList) {
        this.queryDaRenActivityPhotoList = queryDaRenActivityPhotoList;
    }

    /**
     * Implements Serializable, so a single entry can go through Java serialization on its own,
     * apart from the wrapper.
     */
    public static class QueryDaRenActivityPhotoListBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
