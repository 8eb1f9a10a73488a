/*
 * Lets a CoordinatorLayout child be dragged vertically and then flung, moving it through the
 * offset that ViewOffsetBehavior keeps. onInterceptTouchEvent decides on the down event whether a
 * drag may begin, using canDragView and a hit test, and takes a VelocityTracker. onTouchEvent then
 * shifts the offset on each move, and on release starts an OverScroller fling whose frames
 * FlingRunnable applies until the scroller stops. The two touch methods share the active pointer,
 * last Y, dragging flag, tracker, scroller and pending runnable. Subclasses supply canDragView,
 * which returns false here so nothing drags, plus the height and minimum-offset hooks and
 * onFlingFinished.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class DragBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * -1 means no pointer is being followed; it is reset to -1 on every down, up and cancel.
     */
    public int activePointerId = -1;
    public boolean isDragging;
    public int lastTouchY;
    /**
     * -1 marks the slop as not yet read; it is loaded from ViewConfiguration on the first
     * intercepted event.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;
    public FlingRunnable flingRunnable;

    public DragBehavior() {
    }

    public DragBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each run reads the scroller's next Y, applies it, and reposts itself for the next animation
     * frame. When the scroller reports it is done, onFlingFinished is called once and nothing is
     * reposted. If the view or the scroller is null, the run stops without calling
     * onFlingFinished.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V view) {
            this.layout = coordinatorLayout;
            this.view = view;
        }

        @Override
        public final void run() {
            OverScroller scroller;
            V v = this.view;
            if (v != null && (scroller = DragBehavior.this.scroller) != null) {
                if (scroller.computeScrollOffset()) {
                    applyUnboundedDragOffset(this.layout, v, DragBehavior.this.scroller.getCurrY());
                    WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompat.viewMetadata;
                    ViewCompat.impl.postOnAnimation(v, this);
                    return;
                }
                onFlingFinished(v, this.layout);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action 2 is a move. It is intercepted only after a down has started a drag and the
        // finger has travelled past the slop. For example, with lastTouchY 100 and slop 8, a Y of
        // 109 gives 9 > 8, so lastTouchY becomes 109 and true is returned.
        if (actionMasked == 2 && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(pointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex);
                int abs = Math.abs(y - this.lastTouchY);
                if (abs > this.touchSlop) {
                    this.lastTouchY = y;
                    return true;
                }
            } else {
                return false;
            }
        }
        // Action 0 is a down. Dragging starts only if the subclass allows it and the touch lies
        // inside the child's bounds.
        if (actionMasked == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int downY = (int) motionEvent.getY();
            this.isDragging = canDragView(v) && coordinatorLayout.isPointInChildBounds(v, x, downY);
            if (this.isDragging) {
                this.lastTouchY = downY;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A touch that lands while a fling is still running stops the fling and claims the
                // gesture at once, so the user catches the moving view.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        boolean flung = false;
        switch (motionEvent.getActionMasked()) {
            // Action 1 is an up. computeCurrentVelocity(1000) gives pixels per second for the
            // tracked pointer. The fling starts at the current offset with a Y range of [-height,
            // 0]; a height of 300, for example, confines it to -300..0.
            case 1:
                VelocityTracker upTracker = this.velocityTracker;
                if (upTracker != null) {
                    upTracker.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    int scrollRange = -getViewHeight(v);
                    // Any pending fling runnable is removed before a new one is posted, so two
                    // runnables never drive the same scroller.
                    FlingRunnable pendingFling = this.flingRunnable;
                    if (pendingFling != null) {
                        v.removeCallbacks(pendingFling);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(v.getContext());
                    }
                    this.scroller.fling(0, getOffset(), 0, Math.round(yVelocity), 0, 0, scrollRange, 0);
                    // If the fling has nothing to do, computeScrollOffset returns false on the
                    // first call and the fling ends straight away.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(coordinatorLayout, v);
                        WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompat.viewMetadata;
                        ViewCompat.impl.postOnAnimation(v, this.flingRunnable);
                    } else {
                        onFlingFinished(v, coordinatorLayout);
                    }
                    // This makes the method report the up as handled even though isDragging is
                    // cleared below. It is set only when a tracker existed.
                    flung = true;
                }
                this.isDragging = false;
                this.activePointerId = -1;
                VelocityTracker releasedTracker = this.velocityTracker;
                if (releasedTracker != null) {
                    releasedTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // The move delta is positive when the finger goes up, so the offset drops by that
            // amount within [getMinDragOffset, 0]. For example, lastTouchY 200 and Y 180 give dy
            // 20, and the target becomes the scroll offset minus 20.
            case 2:
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex);
                int dy = this.lastTouchY - y;
                this.lastTouchY = y;
                int minDragOffset = getMinDragOffset(v);
                applyDragOffset(coordinatorLayout, v, getScrollOffset() - dy, minDragOffset, 0);
                break;
            // Action 3 is a cancel. It gets the same cleanup as an up, but no fling.
            case 3:
                this.isDragging = false;
                this.activePointerId = -1;
                VelocityTracker cancelledTracker = this.velocityTracker;
                if (cancelledTracker != null) {
                    cancelledTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // Action 6 is a secondary pointer going up. Tracking moves to index 1 if the lifted
            // pointer was at index 0, otherwise to index 0. The +0.5f rounds the new Y to the
            // nearest pixel.
            case 6:
                int actionIndex = motionEvent.getActionIndex();
                int pointerIndex = actionIndex == 0 ? 1 : 0;
                int pointerId = motionEvent.getPointerId(pointerIndex);
                this.activePointerId = pointerId;
                this.lastTouchY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
                break;
        }
        // After an up or cancel the tracker is already recycled and null, so that final event is
        // not recorded.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        return this.isDragging || flung;
    }

    /**
     * Passing MIN_VALUE and MAX_VALUE means the only bound on a fling frame is the range the
     * scroller was given.
     */
    public final void applyUnboundedDragOffset(CoordinatorLayout coordinatorLayout, View view, int newOffset) {
        applyDragOffset(coordinatorLayout, (V) view, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Returns how far the offset moved (old minus new), or 0 when nothing moved. Nothing moves
     * when minOffset is 0 or the current offset already lies outside [minOffset, maxOffset].
     * Because minOffset is 0 for a view of zero height, such a view never moves by drag. For
     * example, offset -50 with newOffset -80 and bounds [-300, 0] sets -80 and returns 30. If the
     * superclass helper does not exist yet, the value is stored as pendingOffset instead.
     */
    public int applyDragOffset(CoordinatorLayout coordinatorLayout, V v, int newOffset, int minOffset, int maxOffset) {
        int offset = getOffset();
        if (minOffset == 0 || offset < minOffset || offset > maxOffset) {
            return 0;
        }
        int clamp = AppHelpers2.clamp(newOffset, minOffset, maxOffset);
        if (offset == clamp) {
            return 0;
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        if (viewOffsetHelper != null) {
            viewOffsetHelper.setTopAndBottomOffset(clamp);
        } else {
            this.pendingOffset = clamp;
        }
        return offset - clamp;
    }

    public void onFlingFinished(View view, CoordinatorLayout coordinatorLayout) {
    }

    public int getScrollOffset() {
        return getOffset();
    }

    public int getViewHeight(V v) {
        return v.getHeight();
    }

    public int getMinDragOffset(V v) {
        return -v.getHeight();
    }

    public boolean canDragView(V v) {
        return false;
    }
}
