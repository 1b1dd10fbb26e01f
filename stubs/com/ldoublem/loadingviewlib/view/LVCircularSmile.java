package com.ldoublem.loadingviewlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loading view of the ldoublem "loadingviewlib" library, which is not served from
 * Maven Central. Only the members the app calls: setViewColor, startAnim(ms), stopAnim. It is a
 * plain View that draws a simple ring (open while "running", closed when stopped). It schedules no
 * frames, so a test that runs the main looper until it is idle is not kept busy by it.
 */
public class LVCircularSmile extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mRunning;

    public LVCircularSmile(Context context) {
        this(context, null);
    }

    public LVCircularSmile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularSmile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.GRAY);
    }

    /** Colour of the ring. */
    public void setViewColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Marks the loader as running; {@code time} (the turn length in ms) is not used. */
    public void startAnim(int time) {
        mRunning = true;
        invalidate();
    }

    public void stopAnim() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mRect, -90f, mRunning ? 300f : 360f, false, mPaint);
    }
}
