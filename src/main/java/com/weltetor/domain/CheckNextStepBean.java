/*
 * Holds a type string and a message string, returned exactly as set. Checking type is a plain
 * string comparison, so "Pass" would not match "pass".
 */
package com.weltetor.domain;

/**
 * 新建商品时检查能否进入下一步：type 为 "pass" 时可以。
 */
public class CheckNextStepBean {
    private String type;
    private String typeMsg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public void setTypeMsg(String typeMsg) {
        this.typeMsg = typeMsg;
    }
}
