/*
 * Holds a list of experience entries under a theme, each with an id, title, info text, image URL
 * and a daRen nickname. Nothing here validates or defaults values, so an unset list or field reads
 * back as null. Code that displays the list has to handle that.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 主题下的攻略列表。
 */
public class AStrategyBeanM {
    private List<QueryThemeExperienceListBean> queryThemeExperienceList;

    public List<QueryThemeExperienceListBean> getQueryThemeExperienceList() {
        return queryThemeExperienceList;
    }

    public void setQueryThemeExperienceList(List<QueryThemeExperienceListBean> queryThemeExperienceList) {
        this.queryThemeExperienceList = queryThemeExperienceList;
    }

    /**
     * Every field of an entry is a String stored as given, so the info text comes back without any
     * trimming or length limit applied here.
     */
    public static class QueryThemeExperienceListBean {
        private String experienceId;
        private String experienceTitle;
        private String experienceInfo;
        private String experienceImgUrl;
        private String daRenNickName;

        public String getExperienceId() {
            return experienceId;
        }

        public void setExperienceId(String experienceId) {
            this.experienceId = experienceId;
        }

        public String getExperienceTitle() {
            return experienceTitle;
        }

        public void setExperienceTitle(String experienceTitle) {
            this.experienceTitle = experienceTitle;
        }

        public String getExperienceInfo() {
            return experienceInfo;
        }

        public void setExperienceInfo(String experienceInfo) {
            this.experienceInfo = experienceInfo;
        }

        public String getExperienceImgUrl() {
            return experienceImgUrl;
        }

        public void setExperienceImgUrl(String experienceImgUrl) {
            this.experienceImgUrl = experienceImgUrl;
        }

        public String getDaRenNickName() {
            return daRenNickName;
        }

        public void setDaRenNickName(String daRenNickName) {
            this.daRenNickName = daRenNickName;
        }
    }
}
