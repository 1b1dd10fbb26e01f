/*
 * Turns pages by reposting one Runnable on the view's handler while mPlaying is true. start and
 * stop set the flag, and postNext always removes any pending post first, so at most one step is
 * queued. A touch down cancels the pending step; lifting or cancelling the touch schedules a fresh
 * full interval.
 */
package com.weltetor.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager：start()后每隔一段时间翻到下一页，手指按住时暂停，离开页面时stop()。
 */
public class AutoPlayViewPager extends ViewPager {

    /**
     * Delay between page turns, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private boolean mPlaying;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // An empty or single-page adapter is not advanced, but the loop keeps rescheduling
            // while playing.
            if (mPlaying && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postNext();
        }
    };

    public AutoPlayViewPager(Context context) {
        super(context);
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mPlaying = true;
        postNext();
    }

    public void stop() {
        mPlaying = false;
        removeCallbacks(mNext);
    }

    private void postNext() {
        removeCallbacks(mNext);
        if (mPlaying) {
            postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            postNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so nothing runs after the view leaves the window.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
