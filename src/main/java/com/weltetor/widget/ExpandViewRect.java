/*
 * Enlarges a view's touch area by giving its parent a TouchDelegate with bounds padded on each
 * side.
 */
package com.weltetor.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 扩大控件的点击范围（单位px），通过父控件的TouchDelegate实现
 */
public class ExpandViewRect {

    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        // Posted to the parent so the hit rect is read after layout, when the view has real
        // bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds one TouchDelegate, so a second call for another child of the same
                // parent replaces the first.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
