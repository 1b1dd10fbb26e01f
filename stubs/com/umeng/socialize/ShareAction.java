/*
 * Stand-in for Umeng share (a share service that can't be had here): instead of handing the share
 * to the platform's app it prints what would be shared (platform, title, text, link) and reports
 * the share done through the listener.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        StringBuilder s = new StringBuilder("[share] platform=").append(platform);
        if (web != null) {
            s.append(" title=").append(web.getTitle())
                    .append(" text=").append(web.getDescription())
                    .append(" link=").append(web.getUrl());
            if (web.getThumb() != null) s.append(" image=").append(web.getThumb());
        } else {
            s.append(" text=").append(text);
            if (image != null) s.append(" image=").append(image);
        }
        System.out.println(s);
        if (listener != null) listener.onResult(platform);
    }
}
