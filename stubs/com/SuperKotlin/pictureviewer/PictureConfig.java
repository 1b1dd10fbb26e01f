/*
 * Stand-in for the picture-viewer library's PictureConfig (not served from Maven Central): what a
 * full-screen photo pager (com.weltetor.ui.product.ImagePagerNewActivity) shows: the photo URLs, the
 * photo to start at, whether a download button shows, and the placeholder drawable.
 */
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig implements Serializable {

    private final ArrayList<String> list;
    private final int position;
    private final boolean needDownload;
    private final int placeHolder;

    private PictureConfig(Builder b) {
        this.list = b.list;
        this.position = b.position;
        this.needDownload = b.needDownload;
        this.placeHolder = b.placeHolder;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public static class Builder {
        private ArrayList<String> list = new ArrayList<>();
        private int position;
        private boolean needDownload;
        private int placeHolder;

        public Builder setListData(List<String> list) {
            this.list = list == null ? new ArrayList<String>() : new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
