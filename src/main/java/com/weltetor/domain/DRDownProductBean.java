/*
 * Holds a result code and a message as strings. Checking the code is a string comparison, so the
 * code must arrive as the text "1", not as a number.
 */
package com.weltetor.domain;

/**
 * 达人下架商品的结果，code 为 "1" 时成功。
 */
public class DRDownProductBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
