package com.bytedance.labcv.bytedcertsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.labcv.bytedcertsdk.config.ThemeConfig;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The liveness screen's mask: the screen colour around the face circle, and a ring round the
 * circle that empties as the countdown runs. The countdown counts {@link #remaining} down from
 * {@link #duration} by one unit a second, on {@link #timer}; the ring shows it against the total
 * time.
 */
public class CountDownButton extends View {
    public volatile Timer timer;
    public volatile int duration;
    public volatile int remaining;
    private volatile int totalTime = 100;
    /** Hundredths of a unit already gone from the current unit. */
    private volatile int elapsedHundredths;
    private int bgColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final RectF ring = new RectF();

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = theme().faceLiveScreenBgColor();
    }

    /** One tick of 10 ms of a countdown. */
    public static class CountDownTask extends TimerTask {
        private final CountDownButton button;

        public CountDownTask(CountDownButton button) {
            this.button = button;
        }

        @Override
        public void run() {
            if (button.remaining <= 0) {
                cancel();
                return;
            }
            button.elapsedHundredths++;
            if (button.elapsedHundredths >= 100) {
                button.elapsedHundredths = 0;
                button.remaining--;
            }
            button.postInvalidate();
        }
    }

    /** The value a full ring stands for. */
    public void setTotalTime(int total) {
        totalTime = Math.max(total, 1);
        postInvalidate();
    }

    public void startCountDown(int seconds) {
        stopCountDown();
        duration = seconds;
        remaining = seconds;
        elapsedHundredths = 0;
        timer = new Timer();
        timer.schedule(new CountDownTask(this), 0L, 10L);
        postInvalidate();
    }

    public void stopCountDown() {
        Timer current = timer;
        timer = null;
        if (current != null) {
            current.cancel();
        }
    }

    /** The colour around the face circle. */
    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ThemeConfig theme = theme();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = UiUtils.getCircleRadius(getContext());
        float gap = theme.faceLiveProgressGap() >= 0 ? theme.faceLiveProgressGap() : UiUtils.dp2px(getContext(), 4);
        float stroke = theme.faceLiveProgressWidth() > 0 ? theme.faceLiveProgressWidth() : UiUtils.dp2px(getContext(), 4);

        mask.reset();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(cx, cy, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawPath(mask, paint);

        float ringRadius = radius + gap + stroke / 2f;
        ring.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(theme.faceLiveProgressBgColor());
        canvas.drawArc(ring, 0, 360, false, paint);
        float left = Math.max(0f, remaining - elapsedHundredths / 100f);
        float sweep = 360f * Math.min(1f, left / totalTime);
        paint.setColor(theme.faceLiveProgressColor());
        canvas.drawArc(ring, -90, sweep, false, paint);
    }

    private static ThemeConfig theme() {
        return BytedFaceLiveManager.getInstance().getThemeConfig();
    }
}
