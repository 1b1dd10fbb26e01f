/*
 * Carries a reply with a status, a message and a paramText string. Each is returned exactly as
 * set, with no parsing or checking.
 */
package com.weltetor.domain;

/**
 * 支付宝下单签名：paramText 是交给支付宝的订单串。
 */
public class AliSignBean {
    private String status;
    private String msg;
    private String paramText;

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

    public String getParamText() {
        return paramText;
    }

    public void setParamText(String paramText) {
        this.paramText = paramText;
    }
}
