/*
 * Holds one msg string, returned exactly as stored without decoding.
 */
package com.weltetor.domain;

/**
 * 图形验证码：msg 里是 Base64 编码的图片。
 */
public class PsdRetrieBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
