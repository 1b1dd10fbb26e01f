/*
 * Pairs a status text with a list of ExperienceCommentsBean entries, whose fields come from
 * ProductCommentsBean.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 攻略的评论列表。
 */
public class ExperienceCommentAllBean {
    private String status;
    /**
     * Returned as the same list object by the getter; null until set.
     */
    private List<ExperienceCommentsBean> experienceComments;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ExperienceCommentsBean> getExperienceComments() {
        return experienceComments;
    }

    public void setExperienceComments(List<ExperienceCommentsBean> experienceComments) {
        this.experienceComments = experienceComments;
    }
}
