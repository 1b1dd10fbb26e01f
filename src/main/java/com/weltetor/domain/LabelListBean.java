/*
 * Holds an id, a name and a mark string for one label; all three are plain strings with no checks,
 * null until set.
 */
package com.weltetor.domain;

import java.io.Serializable;

/**
 * 一个标签，作为 Intent 参数传递，所以可序列化。labelMark 为空时不显示角标。
 */
public class LabelListBean implements Serializable {
    /**
     * labelId and labelName are independent; nothing here ties a name to an id or prevents
     * duplicates.
     */
    private String labelId;
    private String labelName;
    private String labelMark;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelMark() {
        return labelMark;
    }

    public void setLabelMark(String labelMark) {
        this.labelMark = labelMark;
    }
}
