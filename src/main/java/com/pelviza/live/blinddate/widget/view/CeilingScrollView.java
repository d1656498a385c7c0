/*
 * A ScrollView whose measured width and height can be capped by maxWidth and maxHeight, which are
 * read from styled attributes; a value of -1 leaves that dimension unlimited.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.StyleableIds;

public class CeilingScrollView extends ScrollView {

    // -1 means no limit
    public int maxWidth = -1;
    public int maxHeight = -1;

    public CeilingScrollView(Context context) {
        this(context, null);
    }

    public final void initAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.CeilingScrollView);
        // Index 1 is the width cap and index 0 the height cap, and a missing attribute yields -1,
        // which means no cap.
        maxWidth = (int) array.getDimension(1, -1);
        maxHeight = (int) array.getDimension(0, -1);
        array.recycle();
    }

    public CeilingScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CeilingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only the size is lowered and the mode is kept. An AT_MOST 2000 height spec with
        // maxHeight 600 becomes AT_MOST 600, while a smaller offered size passes through
        // unchanged.
        if (maxWidth != -1 && width > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }
        if (maxHeight != -1 && height > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
