/*
 * Text view that switches between a short ellipsized form and the full text on each click.
 */
package com.weltetor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠文本：默认最多显示 FOLD_LINES 行，点击展开全文，再点收起
 */
public class FolderTextView extends TextView {
    private static final int FOLD_LINES = 3;
    /**
     * Starts folded, matching the max lines set in the constructor.
     */
    private boolean mFolded = true;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFolded = !mFolded;
                // Integer.MAX_VALUE lifts the line limit; the END ellipsis stays set but only
                // shows when text is cut off.
                setMaxLines(mFolded ? FOLD_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
