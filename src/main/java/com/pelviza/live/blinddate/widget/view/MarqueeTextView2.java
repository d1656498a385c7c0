/*
 * Draws a single line of text on a plain View and, while scrolling is on, slides it left by a few
 * pixels per frame, wrapping it back to the right edge once it has fully left the view. Styled
 * attributes and setters fill the shared paint and fields. onMeasure derives the text width, view
 * width, start position and baseline, and may switch scrolling off for text that fits. onDraw
 * reads those fields and moves textX each frame. Because only onMeasure computes the start
 * position and the fit check, text and size changes go through requestLayout.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelviza.live.R;

import unnamed.DensityUtils;
import unnamed.StyleableIds;

public class MarqueeTextView2 extends View {

    public final int defaultTextSize = (int) DensityUtils.spToPx(14);
    public Paint paint;
    public float textSize;
    public int textColor;
    /**
     * Pixels subtracted from textX on every drawn frame; setTextSpeed clamps negatives to 0, which
     * holds the text still while frames keep being requested.
     */
    public float textSpeed = 3;
    public float textWidth;
    public boolean scrolling = true;
    public float textX, textY;
    public int viewWidth;
    public String text = "";
    public boolean shortTextNoScroll = true;

    public MarqueeTextView2(Context context) {
        this(context, null);
    }

    public MarqueeTextView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = Color.argb(100, 255, 255, 255);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Indices are positions in StyleableIds.MarqueeTextView2; any attribute not set in XML
        // falls back to the field value or default passed here.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.MarqueeTextView2);
        textSize = ta.getDimensionPixelSize(5, defaultTextSize);
        text = ta.getString(2);
        textColor = ta.getColor(3,
                ContextCompat.getColor(context, R.color.white));
        textSpeed = ta.getFloat(1, textSpeed);
        scrolling = ta.getBoolean(0, scrolling);
        shortTextNoScroll = ta.getBoolean(4, true);
        ta.recycle();

        // getString yields null for an absent attribute, so the text is normalised to an empty
        // string before measureText and drawText use it.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public final int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps the given size; otherwise the height is one text size plus vertical
        // padding, capped by an AT_MOST limit. For example, 42px text with 6px padding on each
        // side gives 54, cut to 40 under AT_MOST 40.
        if (mode == MeasureSpec.EXACTLY) {
        } else {
            measureHeight = (int) paint.getTextSize();
            measureHeight += getPaddingTop();
            measureHeight += getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                measureHeight = Math.min(measureHeight, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        return measureHeight;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
        } else {
            // Unconstrained width is the whole measured text plus horizontal padding, so
            // wrap_content grows to fit the text unless the parent's AT_MOST bound is smaller.
            measureWidth = (int) paint.measureText(text);
            measureWidth += getPaddingLeft();
            measureWidth += getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                measureWidth = Math.min(measureWidth, MeasureSpec.getSize(widthMeasureSpec));
            }
        }
        return measureWidth;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextSpeed() {
        return textSpeed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, textX, textY, paint);
        if (!scrolling) {
            return;
        }
        textX -= textSpeed;
        // Once the text has moved left by more than its own width, for example textX below -200
        // for 200px text, it is entirely out of view and restarts at the right edge.
        if (Math.abs(textX) > textWidth && textX < 0) {
            textX = viewWidth;
        }
        // Requesting another frame from inside onDraw keeps the animation running for as long as
        // scrolling stays true.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textWidth = paint.measureText(text);
        viewWidth = measureWidth(widthMeasureSpec);
        // With shortTextNoScroll set, the fit check overrides any scrolling value from attributes
        // or setScroll on every measure pass.
        if (shortTextNoScroll) {
            if (textWidth <= viewWidth) {
                scrolling = false;
            } else {
                scrolling = true;
            }
        }
        if (textWidth <= viewWidth) {
            textX = viewWidth / 2.0f - textWidth / 2.0f;
        } else {
            textX = textWidth / 2.0f - viewWidth / 2.0f;
        }
        int viewHeight = measureHeight(heightMeasureSpec);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the glyph box vertically by adding half the font height minus its bottom to the
        // view's midpoint. For example, top -40 and bottom 10 give 25 - 10 = 15, so a 60px view
        // puts the baseline at 45 plus the top padding.
        textY = viewHeight / 2 + ((fm.bottom - fm.top) / 2 - fm.bottom) + getPaddingTop();
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setScroll(boolean scrolling) {
        this.scrolling = scrolling;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        if (TextUtils.isEmpty(text)) {
            this.text = "";
        }
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }

    public void setTextLengthShortNotScroll(boolean shortNotScroll) {
        this.shortTextNoScroll = shortNotScroll;
        // Only onMeasure reads shortTextNoScroll, so the new value takes effect at the next layout
        // pass.
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // The raw value is kept for getTextSize, but a zero or negative size draws with the 14sp
        // default; requestLayout lets onMeasure redo the width, height and baseline.
        paint.setTextSize(textSize <= 0 ? defaultTextSize : textSize);
        requestLayout();
        invalidate();
    }

    public void setTextSpeed(float textSpeed) {
        this.textSpeed = textSpeed < 0 ? 0 : textSpeed;
        invalidate();
    }
}
