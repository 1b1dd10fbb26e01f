/*
 * Holds a message's status, text, title, body and creation date as strings. It implements
 * Serializable, and FromIdToDaRenBean extends it without adding fields, so both can be passed in
 * the same way. Accessors only store and return values.
 */
package com.weltetor.domain;

import java.io.Serializable;

/**
 * 达人消息，作为 Intent 参数传递，所以可序列化。status 为 "0" 时成功。
 */
public class FirstNewsBean implements Serializable {
    /**
     * Text status; comparisons should use equals rather than ==, since the value is a String.
     */
    private String status;
    private String msg;
    private String title;
    private String content;
    private String createDate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
