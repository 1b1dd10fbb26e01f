/*
 * Wraps a list of short expert entries, each with an id, nickname, label and photo address. The
 * getter returns the stored list object itself, and a null list stays null.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 达人列表。
 */
public class DaPeopleBeanM {
    /**
     * Null until the setter runs; an empty list and a missing list are different states that
     * callers have to tell apart.
     */
    private List<QueryDaRenListBean> queryDaRenList;

    public List<QueryDaRenListBean> getQueryDaRenList() {
        return queryDaRenList;
    }

    public void setQueryDaRenList(List<QueryDaRenListBean> queryDaRenList) {
        this.queryDaRenList = queryDaRenList;
    }

    /**
     * Holds only the summary fields; the fuller profile with guides and products is the separate
     * DaPeopleBean type.
     */
    public static class QueryDaRenListBean {
        private String daRenId;
        private String daRenNickName;
        private String daRenLabel;
        private String photoUrl;

        public String getDaRenId() {
            return daRenId;
        }

        public void setDaRenId(String daRenId) {
            this.daRenId = daRenId;
        }

        public String getDaRenNickName() {
            return daRenNickName;
        }

        public void setDaRenNickName(String daRenNickName) {
            this.daRenNickName = daRenNickName;
        }

        public String getDaRenLabel() {
            return daRenLabel;
        }

        public void setDaRenLabel(String daRenLabel) {
            this.daRenLabel = daRenLabel;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
