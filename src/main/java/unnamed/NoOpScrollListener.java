/*
 * Implements the NestedScrollView scroll callback with a method that ignores every call.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class NoOpScrollListener implements NestedScrollView.SkGhdaWEKaWfcqtwESGtUicNna {
    @Override
    public final void iWxGtQnFK3Ejj4XQu0(NestedScrollView view) {
        // no-op
    }
}
