package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning true stops the view's own onTouchEvent from running, so its clicks and scrolls
        // are swallowed.
        return true;
    }
}
