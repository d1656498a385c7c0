/*
 * Abstract CoordinatorLayout behavior that drags a view vertically by touch and flings it with an
 * OverScroller. onInterceptTouchEvent decides on ACTION_DOWN whether a drag may start and claims
 * the gesture once movement passes the touch slop; onTouchEvent then scrolls by each move delta
 * and, on ACTION_UP, hands the measured velocity to fling. fling steps the offset once per
 * animation frame through FlingRunnable until the scroller finishes and onFlingFinished runs.
 * Subclasses supply offset storage and limits through the abstract methods.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class DragFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * The fling currently posted for animation, or null; fling removes it before starting another.
     */
    @Nullable
    public Runnable flingRunnable;
    public OverScroller scroller;
    public boolean isDragging;
    /**
     * -1 means no pointer is tracked; touchSlop -1 means it has not yet been read from
     * ViewConfiguration.
     */
    public int activePointerId = -1;
    public int touchSlop = -1;
    /**
     * Y of the last handled event, the base for slop checks and move deltas.
     */
    public int lastTouchY;

    @Nullable
    public VelocityTracker velocityTracker;

    public DragFlingBehavior() {
    }

    public DragFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Obtained on a draggable ACTION_DOWN and recycled on up or cancel.
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Returns true if an animation was scheduled, false if the fling ended at once.
     */
    public final boolean fling(
            CoordinatorLayout coordinatorLayout,
            @NonNull V layout,
            int minOffset,
            int maxOffset,
            float velocityY) {
        // Removing the pending runnable keeps a single fling animating at a time.
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }

        // Starts at the current top/bottom offset with x fixed at 0, letting y run between
        // minOffset and maxOffset.
        scroller.fling(
                0,
                getTopAndBottomOffset(),
                0,
                Math.round(velocityY),
                0,
                0,
                minOffset,
                maxOffset);

        // If the scroller has nothing to do, onFlingFinished runs synchronously instead.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(coordinatorLayout, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingFinished(coordinatorLayout, layout);
            return false;
        }
    }

    public abstract void onFlingFinished(CoordinatorLayout parent, V layout);

    public final int scrollBy(
            CoordinatorLayout coordinatorLayout,
            V layout,
            int dy,
            int minOffset,
            int maxOffset) {
        // Subtracts dy: a finger moving up 10 px gives dy 10 and lowers the offset by 10, clamped
        // by the subclass to the limits.
        int curOffset = getCurrentOffset();
        return setHeaderTopBottomOffset(
                coordinatorLayout, layout, curOffset - dy, minOffset, maxOffset);
    }

    public int scrollTo(
            CoordinatorLayout coordinatorLayout,
            V header,
            int newOffset) {
        // Unbounded limits, since the scroller already keeps the fling inside its own bounds.
        return setHeaderTopBottomOffset(
                coordinatorLayout,
                header,
                newOffset,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    public abstract int setHeaderTopBottomOffset(
            CoordinatorLayout coordinatorLayout,
            V header,
            int newOffset,
            int minOffset,
            int maxOffset);

    public abstract int getCurrentOffset();

    public abstract boolean canDragView(V view);

    public abstract int getMaxDragOffset(@NonNull V view);

    public abstract int getMaxFlingOffset(@NonNull V view);

    @Override
    public boolean onInterceptTouchEvent(
            @NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();

        // While dragging, the gesture is claimed once the finger has moved past slop: with slop 8
        // and lastTouchY 100, y 109 intercepts and becomes the new base.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == -1) {
                return false;
            }
            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            // A drag can start only when the subclass allows it and the touch lands inside the
            // child.
            isDragging = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (isDragging) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                // Touching down during a running fling stops it and intercepts at once.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(
            @NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        boolean endedDrag = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second; the fling runs between
                    // -getMaxFlingOffset and 0.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yVelocity =
                            velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getMaxFlingOffset(child), 0, yVelocity);
                    endedDrag = true;
                }
                // Fall through to reset the drag state
            case MotionEvent.ACTION_CANCEL:
                // Reached from ACTION_UP too, so both paths clear the pointer and recycle the
                // tracker.
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                final int y = (int) ev.getY(activePointerIndex);
                int dy = lastTouchY - y;
                lastTouchY = y;
                // Move deltas are clamped between getMaxDragOffset and 0.
                scrollBy(parent, child, dy, getMaxDragOffset(child), 0);
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // Track the other pointer when the first one goes up
                final int newPointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
                // Switches to pointer index 1 when index 0 lifts, otherwise to index 0; adding
                // 0.5f rounds the y.
                activePointerId = ev.getPointerId(newPointerIndex);
                lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Claims the event while a drag is active and on the ACTION_UP that ended one.
        return isDragging || endedDrag;
    }

    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout coordinatorLayout;
        public final V targetView;

        public FlingRunnable(CoordinatorLayout parent, V layout) {
            coordinatorLayout = parent;
            targetView = layout;
        }

        @Override
        public void run() {
            // Each frame advances the scroller, applies its y through scrollTo and reposts itself
            // until the scroller finishes.
            if (targetView == null || scroller == null) {
                return;
            }

            if (scroller.computeScrollOffset()) {
                scrollTo(coordinatorLayout, targetView, scroller.getCurrY());
                ViewCompat.postOnAnimation(targetView, this);
            } else {
                onFlingFinished(coordinatorLayout, targetView);
            }
        }
    }
}
