/*
 * A Glide transformation that center-crops to the target size, then rounds the corners by a radius
 * fixed in pixels at construction. Two instances are equal, hash alike and write the same disk
 * cache key only when their pixel radii match.
 */
package com.weltetor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角图片：居中裁剪后切圆角，默认圆角4dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.weltetor.utils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    /**
     * @param dp 圆角大小（dp）
     */
    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels, rounding to nearest: at density 1.5, 5dp is 7.5, plus 0.5 gives
        // 8.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first fills the exact output size, so the rounded corners sit at the real image
        // edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Adds the radius as four big-endian bytes, so images rounded with different radii get
        // separate disk cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
