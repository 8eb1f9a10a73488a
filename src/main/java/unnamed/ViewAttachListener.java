/*
 * One-shot listener: on a view's first attach it unregisters itself, then reports the view to
 * ViewSupport.attachTracker; detaches are ignored.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first keeps later re-attaches from notifying the tracker again.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, ViewHandler> handlers = ViewSupport.viewHandlers;
        ViewSupport.attachTracker.onViewAttached(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
