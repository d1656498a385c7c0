/*
 * Draws a square ring whose top arc sweeps clockwise over five seconds while the user quick-sends
 * a gift. Each click calls quickSend, which checks the free-gift balance or the rose balance,
 * updates the bound gift item, reports the running count to the listener and rewinds or restarts
 * the sweep. When a sweep runs to its end, or a send fails, finishCounter notifies the listener
 * and resets the count. bindGift must be called before sending, and the animator drives the arc
 * through the reflective "progress" property.
 */
package com.pelviza.live.blinddate.page.live.component.seriesview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.gift.GiftItemBean;

import unnamed.DensityUtils;
import unnamed.MessageBus;
import unnamed.ToastUtils2;
import unnamed.StyleableIds;

public class CounterStrokeView extends View {

    public int belowColor = getResources().getColor(R.color.circleBelowColor);
    public int topColor = getResources().getColor(R.color.circleTopColor);
    public float belowStrokeWidth = DensityUtils.dp2px(8);
    public float topStrokeWidth = DensityUtils.dp2px(5);

    public Paint topPaint;
    public Paint belowPaint;
    public Paint clearPaint;

    public OnCounterTickListener listener;
    /**
     * Degrees of the top arc, from 0 to at most 360, starting at twelve o'clock.
     */
    public int sweepAngle = 0;

    /**
     * Extra gap between the top arc and the view edge, on top of half the top stroke width.
     */
    public final float inset = DensityUtils.dp2px(3);
    /**
     * Starts at 1 and grows by each manual send, so the first click reports 2, the next 3.
     */
    public int tickCount;
    public GiftItemBean giftItem;
    public ObjectAnimator animator;
    /**
     * Local copy of the rose balance, lowered on each paid send.
     */
    public int roseBalance;

    public CounterStrokeView(Context context) {
        this(context, null);
    }

    public CounterStrokeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterStrokeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable indices 0 to 3 hold below color, below width, top color and top width; missing
        // attributes keep the field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CounterStrokeView);
        belowColor = a.getColor(0, belowColor);
        topColor = a.getColor(2, topColor);
        belowStrokeWidth = a.getDimension(1, belowStrokeWidth);
        topStrokeWidth = a.getDimension(3, topStrokeWidth);
        a.recycle();

        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setStrokeWidth(topStrokeWidth);
        topPaint.setStyle(Paint.Style.STROKE);
        topPaint.setColor(topColor);
        topPaint.setStrokeCap(Paint.Cap.ROUND);

        belowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        belowPaint.setStrokeWidth(belowStrokeWidth);
        belowPaint.setStyle(Paint.Style.STROKE);
        belowPaint.setColor(belowColor);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tickCount = 1;

        // A click is a manual send of one gift.
        setOnClickListener(v -> quickSend(false, 1));
    }

    public void cancelSweepAnimation() {
        tickCount = 1;
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would call finishCounter.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void quickSend(boolean autoSend, int bubbleMasterPk) {
        if (giftItem == null) {
            ToastUtils2.show("配置异常!");
            finishCounter();
            return;
        }
        // Free gifts use the string balance: a balance of "5" with one sent becomes "4" and
        // giftNum 1.
        if ("FREE".equals(giftItem.getCustomFree())) {
            if (TextUtils.isEmpty(giftItem.getGiftBalance())) {
                ToastUtils2.show("没有免费礼物，请核对!");
                finishCounter();
                return;
            }
            int freeGiftNum = Integer.parseInt(giftItem.getGiftBalance());
            if (freeGiftNum < bubbleMasterPk) {
                showToast("个数不足!", autoSend);
                finishCounter();
                return;
            }
            giftItem.setGiftBalance(String.valueOf(freeGiftNum - bubbleMasterPk));
            giftItem.setGiftNum(bubbleMasterPk);
        } else {
            int giftPrice = giftItem.getGiftPrice();
            // The cost is deducted first and rolled back if negative: balance 10, price 6, count 2
            // gives -2, so it returns to 10 and the send is refused.
            roseBalance -= giftPrice * bubbleMasterPk;
            if (roseBalance < 0) {
                roseBalance += giftPrice * bubbleMasterPk;
                MessageBus.get("key_bus_gift_quick_send_rose_not_enough").post("key_bus_gift_quick_send_rose_not_enough");
                showToast("玫瑰不足!", autoSend);
                finishCounter();
                return;
            }
            giftItem.setGiftNum(bubbleMasterPk);
        }

        // Auto sends neither advance the count nor notify the listener.
        if (!autoSend) {
            tickCount += bubbleMasterPk;
            if (listener != null) {
                listener.onCounterTick(tickCount, giftItem);
            }
        }

        if (animator == null) {
            startSweepAnimation();
        } else if (animator.isRunning()) {
            // Rewinding a running sweep gives the user another full five seconds to keep sending.
            animator.setCurrentPlayTime(0);// 重置
        } else {
            // An animator that exists but is not running has ended, so it is discarded without
            // firing its end callback and a fresh sweep starts 200 ms later.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
            // 添加延时恢复
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSweepAnimation();
                }
            }, 200);
        }
    }

    public final void finishCounter() {
        if (listener != null) {
            listener.onCounterFinished();
        }
        tickCount = 1;
    }

    public final void startSweepAnimation() {
        // upCircle animation
        animator = ObjectAnimator.ofInt(this, "progress", 0, 360);
        animator.setDuration(5000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                CounterStrokeView.this.invalidate();
                CounterStrokeView.this.finishCounter();
            }
        });

        animator.start();
    }

    public int getProgress() {
        return sweepAngle;
    }

    public void setProgress(int progress) {
        // Values above 360 are capped so the arc never overdraws a full circle.
        this.sweepAngle = progress > 360 ? 360 : progress;
        invalidate();
    }

    public void bindGift(GiftItemBean bean, int roseBalance) {
        this.giftItem = bean;
        this.roseBalance = roseBalance;
    }

    public final void showToast(String msg, boolean autoSend) {
        if (!autoSend) {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the sweep so no end callback reaches the listener after the view is detached.
        cancelSweepAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because onMeasure makes the view square, centerX also serves as the center's y and as
        // the outer radius.
        float centerX = getWidth() / 2.0F;

        // 判断画笔宽度是否超出View的一半
        float max = centerX;
        // Stroke widths are capped at half the width, and the capped value is kept for later
        // draws.
        if (belowStrokeWidth > max) {
            belowStrokeWidth = max;
            belowPaint.setStrokeWidth(max);
        }
        // 最上面
        if (topStrokeWidth > max) {
            topStrokeWidth = max;
            topPaint.setStrokeWidth(max);
            topPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // draw below circle
        canvas.drawCircle(centerX, centerX, centerX - belowStrokeWidth / 2, belowPaint);

        // draw up circle
        canvas.drawArc(topStrokeWidth / 2 + inset,
                topStrokeWidth / 2 + inset,
                getWidth() - topStrokeWidth / 2 - inset,
                getHeight() - topStrokeWidth / 2 - inset,
                -90, sweepAngle, false, topPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller of the two offered sizes sets both sides.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    /**
     * 点击进度点回调接口
     */
    public void setOnCounterTickListener(OnCounterTickListener listener) {
        this.listener = listener;
    }

    /**
     * onCounterTick receives the running count after each manual send; onCounterFinished fires
     * when a sweep ends or a send is refused.
     */
    public interface OnCounterTickListener {
        void onCounterTick(int count, @Nullable GiftItemBean giftItem);
        void onCounterFinished();
    }

}
