/*
 * A TextView that builds mixed-style text by appending spans. Each append call wraps its text in a
 * SpannableString carrying colour, size, optional bold and an optional click handler, then appends
 * it. Every call returns the view, so calls can be chained. Sizes are given in dp and converted to
 * pixels using the context stored by init. init also enables link movement so clickable parts
 * receive taps.
 */
package com.pelviza.live.blinddate.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ColorfulText extends AppCompatTextView {

    public ColorfulText(Context context) {
        this(context, null);
    }

    public ColorfulText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run in the constructor, because dpToPx reads the context field it sets.
        init(context, attrs, defStyleAttr);
    }

    public Context context;

    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // A highlight colour of 0 is fully transparent, so a tapped clickable span shows no
        // highlight background.
        setHighlightColor(0);
        // Without LinkMovementMethod, ClickableSpan.onClick is never called on taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    //添加空格
    public ColorfulText appendSpace() {
        append(" ");
        return this;
    }

    //添加指定颜色的文本
    public ColorfulText appendColored(String text, int color, int textSizeDp) {
        // Null or empty text appends nothing and still returns this, so a chained call
        // after it keeps working.
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // AbsoluteSizeSpan with one argument takes pixels, hence the dp conversion. The colour and
        // size spans cover exactly the appended text.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(dpToPx(textSizeDp));
        // EXCLUSIVE_EXCLUSIVE keeps these spans from growing over text inserted at either edge
        // later, so a following plain append stays unstyled.
        spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(textSizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(spannableString);
        return this;
    }


    //添加样式化文本
    public ColorfulText appendStyled(String text, int color, int textSizeDp, boolean isBold) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(dpToPx(textSizeDp));
        // With isBold false, a NORMAL StyleSpan is still added; it adds no bold of its own.
        StyleSpan styleSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);

        spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(textSizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        append(spannableString);
        return this;
    }

    //添加可点击的样式化文本
    public ColorfulText appendClickable(String text, int color, int textSizeDp,
                                        boolean isBold, OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(dpToPx(textSizeDp));
        StyleSpan styleSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);

        spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(textSizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null listener gives styled but non-clickable text.
        if (listener != null) {
            // 创建点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                // Not calling super skips the default link styling, leaving the colour to the
                // ForegroundColorSpan.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // 设置文本不带下划线
                    ds.setUnderlineText(false);
                }
            };
            // Unlike the style spans, this one is INCLUSIVE_INCLUSIVE, so text inserted at its
            // start or end is covered by the click area too.
            spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        append(spannableString);
        return this;
    }

    //convert dp to px
    public int dpToPx(float dp) {
        Resources resources = context.getResources();
        // The result is truncated, not rounded: 14 dp at density 3.0 gives 42 px, while at 2.625
        // it gives 36.75, stored as 36.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
    }
}
