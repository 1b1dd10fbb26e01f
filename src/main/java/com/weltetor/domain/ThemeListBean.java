/*
 * Theme id and name as strings; being Serializable lets it go into a Bundle or Intent, and
 * HomePageFragment builds it from JSON through these setters.
 */
package com.weltetor.domain;

import java.io.Serializable;

/**
 * 一个主题，作为 Intent 参数传递，所以可序列化。
 */
public class ThemeListBean implements Serializable {
    private String themeId;
    private String themeName;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
