/*
 * Holds a code-to-name dictionary nested two levels deep: data, then a list of entries, each with
 * itemCode and itemName. Reaching the entries means calling getData().getXyTypeDictionarys(), and
 * either step can return null.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 商品类型字典。
 */
public class MyGoodsTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<XyTypeDictionarysBean> xyTypeDictionarys;

        public List<XyTypeDictionarysBean> getXyTypeDictionarys() {
            return xyTypeDictionarys;
        }

        public void setXyTypeDictionarys(List<XyTypeDictionarysBean> xyTypeDictionarys) {
            this.xyTypeDictionarys = xyTypeDictionarys;
        }

        /**
         * Nothing here prevents two entries from sharing an itemCode, so a lookup by code must
         * pick one.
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
