// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): a plain ImageView that draws no frames but keeps the playback state and callbacks.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * {@link #startAnimation()} marks the view animating; with a positive loop count it finishes on
 * the main looper and calls {@link SVGACallback#onFinished()}. Loop count 0 plays until stopped.
 */
public class SVGAImageView extends AppCompatImageView {
    public enum FillMode {
        Backward, Forward, Clear
    }

    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private FillMode fillMode = FillMode.Forward;
    private int loops = 0;
    private boolean animating = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        if (animating) {
            animating = false;
            if (fillMode == FillMode.Clear) {
                setImageDrawable(null);
            }
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null && getDrawable() == null) {
            return;
        }
        mainHandler.removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            mainHandler.post(finish);
        }
    }

    /** Shows {@code frame}; plays from there when {@code andPlay}. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }

    public void pauseAnimation() {
        if (animating) {
            mainHandler.removeCallbacks(finish);
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops without a finish callback; {@code clear} also drops what is shown. */
    public void stopAnimation(boolean clear) {
        mainHandler.removeCallbacks(finish);
        animating = false;
        if (clear) {
            clear();
        }
    }

    public void clear() {
        videoItem = null;
        setImageDrawable(null);
    }
}
