/*
 * Collects the option lists for the first step of creating a product under one data object:
 * starting places, destinations, themes and type dictionary entries. Themes and type entries each
 * pair an id or code with a display name. The start-place and destination entries subclass the
 * top-level beans, so code written for those beans works on these elements. A List of a nested
 * type is still not a List of the top-level type, though, so handing one to such code needs an
 * element-wise copy.
 */
package com.weltetor.domain;

import java.util.List;

/**
 * 新建商品第一步可选的出发地、目的地、主题和商品类型。
 */
public class BaseAttributeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StartPlaceAreaListBean> startPlaceAreaList;
        private List<DestinationListBean> destinationList;
        private List<XyThemeListBean> xyThemeList;
        private List<XyTypeDictionarysBean> xyTypeDictionarys;

        public List<StartPlaceAreaListBean> getStartPlaceAreaList() {
            return startPlaceAreaList;
        }

        public void setStartPlaceAreaList(List<StartPlaceAreaListBean> startPlaceAreaList) {
            this.startPlaceAreaList = startPlaceAreaList;
        }

        public List<DestinationListBean> getDestinationList() {
            return destinationList;
        }

        public void setDestinationList(List<DestinationListBean> destinationList) {
            this.destinationList = destinationList;
        }

        public List<XyThemeListBean> getXyThemeList() {
            return xyThemeList;
        }

        public void setXyThemeList(List<XyThemeListBean> xyThemeList) {
            this.xyThemeList = xyThemeList;
        }

        public List<XyTypeDictionarysBean> getXyTypeDictionarys() {
            return xyTypeDictionarys;
        }

        public void setXyTypeDictionarys(List<XyTypeDictionarysBean> xyTypeDictionarys) {
            this.xyTypeDictionarys = xyTypeDictionarys;
        }

        /**
         * 出发地，与顶层的 StartPlaceAreaListBean 相同。
         */
        public static class StartPlaceAreaListBean extends com.weltetor.domain.StartPlaceAreaListBean {
        }

        /**
         * 目的地，与顶层的 DestinationListBean 相同。
         */
        public static class DestinationListBean extends com.weltetor.domain.DestinationListBean {
        }

        /**
         * A theme option pairs a themeId with a themeName; PopNewGoodsOneThemeAdapter shows
         * themeName on each row.
         */
        public static class XyThemeListBean {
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

        /**
         * A type option is an itemCode and itemName pair, both plain strings stored as given.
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
