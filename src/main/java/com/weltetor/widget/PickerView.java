/*
 * Draws up to three items of mDataList around mCurrentSelected and turns vertical touch movement
 * into index steps. itemHeight splits the view into three rows and sizes the text, the row offsets
 * and the drag steps alike. mMoveLen holds the drag offset during a gesture and is rounded to
 * whole rows on release. select clamps nothing itself but ignores bad indices, and it is the only
 * path that calls the listener.
 */
package com.weltetor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项居中放大显示，上下各显示相邻的项。
 * 上下拖动换项，点在选中项的上方/下方选上一项/下一项，单击（无坐标）选下一项；换项后回调 onSelect。
 */
public class PickerView extends View {

    /**
     * setData keeps a reference to the caller's list rather than copying it.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centred item; setSelected does not range-check it, and onDraw just skips rows
     * that fall outside the list.
     */
    private int mCurrentSelected;
    private onSelectListener mSelectListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y of the touch down, the origin that mMoveLen is measured from.
     */
    private float mLastDownY;
    /**
     * Drag distance in pixels, positive when dragging down; reset on down and on release.
     */
    private float mMoveLen;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        // Goes back to the first item without calling the listener.
        mCurrentSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Unlike select, this does not notify the listener.
        mCurrentSelected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    private void select(int index) {
        // Bad indices are ignored, so an empty list never reaches the listener.
        if (mDataList.isEmpty() || index < 0 || index >= mDataList.size()) {
            return;
        }
        mCurrentSelected = index;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(index));
        }
    }

    private float itemHeight() {
        // A third of the height, never below 1, so the division in onTouchEvent has a non-zero
        // divisor even before layout.
        return Math.max(getHeight() / 3f, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the view takes 150 dp, which is 450 px at density 3.
        int height = (int) (getResources().getDisplayMetrics().density * 150);
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        // The centred text is half a row tall; its neighbours get 60% of that.
        float size = itemHeight() / 2f;
        for (int i = -1; i <= 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            mPaint.setTextSize(i == 0 ? size : size * 0.6f);
            mPaint.setColor(i == 0 ? Color.parseColor("#E8423A") : Color.parseColor("#999999"));
            // Adding a third of the text size moves the baseline down toward the row's centre, and
            // mMoveLen shifts all rows with the finger.
            float y = center + i * itemHeight() + mMoveLen + mPaint.getTextSize() / 3f;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                mMoveLen = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen = event.getY() - mLastDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up gives later items: with 150 px rows, a drag of -240 px is 1.6 rows
                // and rounds to 2 steps.
                int steps = Math.round(-mMoveLen / itemHeight());
                // A short movement counts as a tap only on UP, not on CANCEL.
                if (steps == 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击：点在选中项上方选上一项，下方选下一项
                    float offset = event.getY() - getHeight() / 2f;
                    // In a 450 px view, a tap within 75 px of the centre keeps the item; farther
                    // above selects the previous one, farther below the next.
                    steps = Math.abs(offset) < itemHeight() / 2f ? 0 : (offset < 0 ? -1 : 1);
                }
                mMoveLen = 0;
                // Clamped to the list ends, so 2 steps from the last item stay on it; an empty
                // list gives 0, which select ignores.
                int target = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + steps));
                if (steps != 0) {
                    select(target);
                } else {
                    // With no step, this only redraws to drop the drag offset.
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // 触摸在 onTouchEvent 里处理；不经触摸的单击（如无障碍操作）选下一项，到底后回到第一项
        select(mCurrentSelected + 1 < mDataList.size() ? mCurrentSelected + 1 : 0);
        // super.performClick still runs any click listener after the step.
        return super.performClick();
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
