/*
 * Draws a horizontal two-colour bar whose split point follows the left score's share of both
 * scores, with each score printed near its end. The constructor reads colours, padding, text size
 * and style from styled attributes and builds the bar, point and text paints. setScores and
 * setScoresAndColors only store values and invalidate, and onDraw derives every position from the
 * current width, height and scores. The round style insets the bar and caps each end with a round
 * point, while the flat style fills the full width.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelviza.live.R;

import unnamed.DensityUtils;
import unnamed.StyleableIds;

public class PKProgressBar extends View {

    /**
     * paddingLarge is the split margin in round style; paddingMedium is the split margin in flat
     * style and the point diameter; paddingSmall insets the round-style bar and text.
     */
    public float paddingLarge = DensityUtils.dp2px(40);
    public float paddingMedium = DensityUtils.dp2px(12);
    public float paddingSmall = DensityUtils.dp2px(6);
    public Paint barPaint;
    public Paint textPaint;
    public Paint pointPaint;
    public Rect textBounds;
    public int leftColor;
    public int rightColor;
    public int textColor;
    public float textPadding;
    public boolean useRoundStyle = true;

    public int leftScore;
    public int rightScore;

    public PKProgressBar(Context context) {
        this(context, null);
    }

    public PKProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.PKProgressBar);
        textColor = ta.getColor(1, ContextCompat.getColor(context, R.color.alpha70_black));
        textPadding = ta.getDimension(2, DensityUtils.dp2px(6));
        useRoundStyle = ta.getBoolean(0, true);
        float textSize = ta.getDimension(3, DensityUtils.dp2px(14));
        ta.recycle();
        leftColor = ContextCompat.getColor(getContext(), R.color.color_F52942);
        rightColor = ContextCompat.getColor(getContext(), R.color.color_3B97FF);
        textBounds = new Rect();
        paddingLarge = DensityUtils.dp2px(40);
        paddingMedium = DensityUtils.dp2px(12);
        paddingSmall = DensityUtils.dp2px(6);
        // A negative attribute padding is clamped to 0 so the flat style's left score does not
        // start left of the view.
        if (textPadding < 0) {
            textPadding = 0;
        }
        // ---------------init paints------------------
        barPaint = new Paint();
        barPaint.setDither(true);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(paddingMedium);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStrokeWidth(paddingMedium);
        if (useRoundStyle) {
            // The round cap turns drawPoint into a filled circle of diameter paddingMedium; it is
            // applied only here, so changing useRoundStyle later does not add or remove it.
            pointPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setScoresAndColors(int leftScore, int rightScore, boolean isRed) {
        this.leftScore = leftScore;
        this.rightScore = rightScore;
        // With isRed true, the constructor's assignment is kept (left color_F52942, right
        // color_3B97FF); false swaps the two colours.
        if (isRed) {
            this.rightColor = ContextCompat.getColor(getContext(), R.color.color_3B97FF);
            this.leftColor = ContextCompat.getColor(getContext(), R.color.color_F52942);
        } else {
            this.rightColor = ContextCompat.getColor(getContext(), R.color.color_F52942);
            this.leftColor = ContextCompat.getColor(getContext(), R.color.color_3B97FF);
        }
        invalidate();
    }

    public void setScores(int leftScore, int rightScore) {
        this.leftScore = leftScore;
        this.rightScore = rightScore;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        String leftScoreStr;
        String rightScoreStr;
        int barSeparatePoint;
        float yPos;
        if (useRoundStyle) {
            float w = width - paddingLarge;
            int h = height;
            float fullLength = width - paddingLarge * 2;
            // A zero total puts the split at the centre. Otherwise the split is the left share of
            // the inner length offset by paddingLarge and clamped to [paddingLarge, width -
            // paddingLarge]. For example, with width 400 and paddingLarge 120, fullLength is 160,
            // and scores 3 and 1 give 160/4*3 + 120 = 240.
            if ((leftScore + rightScore) == 0) {
                barSeparatePoint = (int) (width / 2f);
            } else {
                barSeparatePoint = (int) (fullLength / (leftScore + rightScore) * leftScore + paddingLarge);
                if (barSeparatePoint < paddingLarge) {
                    barSeparatePoint = (int) paddingLarge;
                } else if (barSeparatePoint > w) {
                    barSeparatePoint = (int) w;
                }
            }

            barPaint.setColor(leftColor);
            pointPaint.setColor(leftColor);

            canvas.drawRect(paddingSmall, 0, barSeparatePoint, h, barPaint);
            // With the round cap this draws a circle centred paddingSmall in from the top-left
            // corner, rounding the bar's left end.
            canvas.drawPoint(paddingSmall, paddingSmall, pointPaint);
            leftScoreStr = String.valueOf(leftScore);
            Paint.FontMetrics leftFm = textPaint.getFontMetrics();
            // Centres the text vertically: the baseline sits half the font height below the
            // middle, less the descent. For example, h 40, ascent -30 and descent 8 give 20 - 8 +
            // 19 = 31.
            yPos = h / 2f - leftFm.descent + (leftFm.descent - leftFm.ascent) / 2;
            canvas.drawText(leftScoreStr, paddingSmall, yPos, textPaint);


            float pointPos = width - paddingSmall;
            barPaint.setColor(rightColor);
            pointPaint.setColor(rightColor);

            canvas.drawRect(barSeparatePoint, 0, pointPos, h, barPaint);
            canvas.drawPoint(pointPos, paddingSmall, pointPaint);
            rightScoreStr = String.valueOf(rightScore);
            textPaint.getTextBounds(rightScoreStr, 0, rightScoreStr.length(), textBounds);
            // The right score is right-aligned by subtracting its measured bounds width from the
            // inset right edge.
            canvas.drawText(rightScoreStr, width - paddingSmall - textBounds.width(), yPos, textPaint);
        } else {
            float w = width - paddingMedium;
            int h = height;
            float fullLength = width - paddingMedium * 2;
            int barPoint;
            if ((leftScore + rightScore) == 0) {
                barPoint = (int) (width / 2f);
            } else {
                // The flat style uses the same proportional split with paddingMedium as both inset
                // and clamp margin, but its colour fills span the whole width.
                barPoint = (int) (fullLength / (leftScore + rightScore) * leftScore + paddingMedium);
                if (barPoint < paddingMedium) {
                    barPoint = (int) paddingMedium;
                } else if (barPoint > w) {
                    barPoint = (int) w;
                }
            }

            barPaint.setColor(leftColor);
            canvas.drawRect(0, 0, barPoint, h, barPaint);

            barPaint.setColor(rightColor);
            canvas.drawRect(barPoint, 0, width, height, barPaint);

            rightScoreStr = String.valueOf(rightScore);
            textPaint.getTextBounds(rightScoreStr, 0, rightScoreStr.length(), textBounds);
            Paint.FontMetrics rightFM = textPaint.getFontMetrics();
            yPos = h / 2f - rightFM.descent + (rightFM.descent - rightFM.ascent) / 2;
            // Score texts sit textPadding in from each side, and both use the same vertically
            // centred baseline formula.
            canvas.drawText(rightScoreStr, width - textPadding - textBounds.width(), yPos, textPaint);

            leftScoreStr = String.valueOf(leftScore);
            textPaint.getTextBounds(leftScoreStr, 0, leftScoreStr.length(), textBounds);
            Paint.FontMetrics leftFM = textPaint.getFontMetrics();
            yPos = h / 2f - leftFM.descent + (leftFM.descent - leftFM.ascent) / 2;
            canvas.drawText(leftScoreStr, textPadding, yPos, textPaint);
        }
    }
}
