// Stand-in for libpag (com.tencent.tav:libpag, native-only): a plain View that plays nothing but runs the animation callbacks.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link #play()} reports start and then, unless the repeat count is 0 (endless), end on the
 * main looper; {@link #stop()} reports cancel for a running play. No frame is drawn.
 */
public class PAGView extends View {
    /** Animation callbacks; each has an empty default. */
    public interface PAGViewListener {
        default void onAnimationStart(PAGView view) {
        }

        default void onAnimationEnd(PAGView view) {
        }

        default void onAnimationCancel(PAGView view) {
        }
    }

    public interface PAGFlushListener {
        void onFlush();
    }

    private final List<PAGViewListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode = 1;
    private boolean playing = false;
    private final Runnable endPlay = () -> {
        if (playing) {
            playing = false;
            for (PAGViewListener l : listeners) {
                l.onAnimationEnd(this);
            }
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    /** Times to play; 0 plays until stopped. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** No flush listener can be added here, so there is none to remove. */
    public void removePAGFlushListener(PAGFlushListener listener) {
    }

    public void play() {
        if (playing || composition == null) {
            return;
        }
        playing = true;
        mainHandler.post(() -> {
            if (!playing) {
                return;
            }
            for (PAGViewListener l : listeners) {
                l.onAnimationStart(this);
            }
            if (repeatCount != 0) {
                mainHandler.post(endPlay);
            }
        });
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        mainHandler.removeCallbacks(endPlay);
        for (PAGViewListener l : listeners) {
            l.onAnimationCancel(this);
        }
    }

    /** Nothing is drawn; reports whether there is a composition to draw. */
    public boolean flush() {
        return composition != null;
    }

    public void freeCache() {
    }
}
