/*
 * Wraps a type dictionary in two layers: an outer code and a DataBean holding a list of
 * XyTypeDictionarysBean code and name pairs. Reading an entry means calling getData and then
 * getXyTypeDictionarys, and either can return null. Every accessor only stores or returns a value.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 交通工具字典，code 为 "1" 时成功。
 */
public class GetTravelType {
    private String code;
    /**
     * Null until set; check it before calling getXyTypeDictionarys.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only to hold the list one level down.
     */
    public static class DataBean {
        private List<XyTypeDictionarysBean> xyTypeDictionarys;

        public List<XyTypeDictionarysBean> getXyTypeDictionarys() {
            return xyTypeDictionarys;
        }

        public void setXyTypeDictionarys(List<XyTypeDictionarysBean> xyTypeDictionarys) {
            this.xyTypeDictionarys = xyTypeDictionarys;
        }

        /**
         * One dictionary entry: itemCode is the value to keep or send, and itemName is the text to
         * show. Nothing here checks that codes are unique.
         */
        public static class XyTypeDictionarysBean {
            private String itemCode;
            private String itemName;

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}
