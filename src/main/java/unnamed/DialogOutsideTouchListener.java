/*
 * Checks each touch against the dialog content view's bounds, shifted right and down by the left
 * and top insets. Touches inside are not consumed, so normal handling proceeds. Touches outside
 * are copied: an up becomes ACTION_OUTSIDE, and before API 28 the copy is instead made a down
 * placed beyond the window touch slop. The copy then goes to the dialog's onTouchEvent, whose
 * result becomes the listener's result.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A touch listener that forwards touch events falling outside the dialog's content frame
 * to the dialog as outside touches.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int insetLeft;
    public final int insetTop;

    /**
     * Obtained from {@link ViewConfiguration#getScaledWindowTouchSlop()}.
     */
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;

        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);

        // Only the left and top insets shift the frame; its size is the content view's. With left
        // 0, insetLeft 16 and width 300, the frame spans x from 16 to 316.
        int dialogLeft = contentView.getLeft() + insetLeft;
        int dialogRight = dialogLeft + contentView.getWidth();

        int dialogTop = contentView.getTop() + insetTop;
        int dialogBottom = dialogTop + contentView.getHeight();

        RectF dialogFrame = new RectF(
                dialogLeft, dialogTop, dialogRight, dialogBottom);

        if(dialogFrame.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // The copy is changed instead of the incoming event, so other handlers of that event see
        // it unaltered.
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // move the point beyond the window touch slop so the dialog treats it as outside
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // This replaces any ACTION_OUTSIDE set above. With a slop of 8 the point becomes (-9,
            // -9).
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // This runs for every outside event, including moves, not only for up events.
        view.performClick();
        return dialog.onTouchEvent(outsideEvent);
    }
}
