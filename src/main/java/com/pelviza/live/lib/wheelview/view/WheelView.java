/*
 * A vertical text wheel drawn and dragged on a canvas. onDraw paints the rows around currentItem,
 * shifted by offsetY, plus two divider lines framing the middle row. onTouchEvent adds each move
 * to offsetY; whenever more than half a row has built up, it moves currentItem by one and takes a
 * row height back out, so the two fields together hold the scroll position. On release or cancel,
 * the leftover offset is dropped and the listener gets currentItem.
 */
package com.pelviza.live.lib.wheelview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pelviza.live.lib.wheelview.adapter.WheelAdapter;
import com.pelviza.live.lib.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items: the item in the middle is the current one. Dragging turns the
 * wheel; on release it settles on the nearest item and tells the listener.
 */
public class WheelView extends View {

    /** FILL draws the divider lines across the whole width, WRAP only around the centre text. */
    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Drag distance not yet turned into whole items, in px. */
    private float offsetY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Font height times the multiplier; for example, 25 px of font at 1.6 gives 40 px rows.
        return (metrics.bottom - metrics.top) * lineSpacingMultiplier;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows of 40 px ask for 280 px. resolveSize lets an exact or at-most parent spec
        // win, and width takes the size the parent offers.
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int count = itemCount();
        // One row beyond each edge, so rows sliding in during a drag are already drawn: seven
        // visible gives half 4 and nine rows, i from -4 to 4.
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shift from a row's centre to its text baseline, so each row's text is vertically centred
        // on y.
        float baseline = -(metrics.top + metrics.bottom) / 2f;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Wraps into 0..count-1, also for negatives: count 5 and index -2 give ((-2 % 5) +
                // 5) % 5 = 3.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            float distance = Math.abs(y - centerY);
            // Only the row within half a row height of the centre takes the centre colour, so the
            // highlight moves to a neighbour once a drag passes halfway.
            textPaint.setColor(distance < itemHeight / 2f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                // Alpha falls linearly from 255 at the centre to 51 at half row heights away; half
                // 4, 40 px rows and a distance of 80 px give ratio 0.5 and alpha 153.
                float ratio = Math.min(1f, distance / (half * itemHeight));
                textPaint.setAlpha((int) (255 * (1f - ratio * 0.8f)));
            } else {
                textPaint.setAlpha(255);
            }
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + baseline, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        // WRAP narrows the lines to the centred width of the current item's text; with no items
        // they stay full width.
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = textPaint.measureText(String.valueOf(adapter.getItem(currentItem)));
            left = (getWidth() - textWidth) / 2f;
            right = left + textWidth;
        }
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, dividerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        // Without items the touch is not consumed and is left to other views.
        if (count == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking the drag over once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Whole items dragged past the centre change the current item.
                while (offsetY > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    // Dragging down turns to earlier items: with 40 px rows, an offset of 50
                    // becomes 10 and currentItem drops by one. Without cycling, the loop stops at
                    // item 0, so the offset keeps growing and the wheel draws pulled past its end
                    // until release.
                    offsetY -= itemHeight;
                    currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
                }
                while (offsetY < -itemHeight / 2f && (cyclic || currentItem < count - 1)) {
                    offsetY += itemHeight;
                    currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the current row by dropping the partial drag. The listener is told even
                // when the item did not change, and a cancelled gesture reports too.
                offsetY = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // An adapter with fewer items pulls the current item back to its last index; an empty one
        // leaves it at 0.
        if (currentItem >= itemCount()) {
            currentItem = Math.max(0, itemCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        // Negative values become 0, and a drag in progress is discarded, so the wheel rests on the
        // item.
        this.currentItem = Math.max(0, currentItem);
        offsetY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Number of items shown at once; an even number shows one more. */
    public void setItemsVisibleCount(int visibleCount) {
        // An even count grows by one, for example 6 becomes 7, to keep a single middle row.
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // sp are converted to px with the display metrics; the row height follows the font, hence
        // the new layout.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    /** Whether a label would be drawn once, at the centre item; this wheel draws no labels. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }
}
