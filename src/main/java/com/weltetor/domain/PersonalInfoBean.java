/*
 * Holds nine strings describing the current user, from status and name to contact, card and icon
 * fields; accessors store and return values unchanged.
 */
package com.weltetor.domain;

/**
 * 当前用户的个人信息。
 */
public class PersonalInfoBean {
    private String status;
    private String userName;
    /**
     * userMobile and userEmail are not validated here.
     */
    private String userMobile;
    private String userEmail;
    /**
     * sex is free text; this class does not restrict it to a fixed set of values.
     */
    private String sex;
    /**
     * birthday is unparsed text, so age or date checks need parsing by the caller.
     */
    private String birthday;
    /**
     * cardType and cardNo are set separately; nothing ensures a number comes with its type.
     */
    private String cardType;
    private String cardNo;
    private String iconUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
