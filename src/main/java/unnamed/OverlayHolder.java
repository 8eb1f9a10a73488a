/*
 * Holds either a View's overlay or, when made without a view, a new SignalRelay.
 */
package unnamed;

import android.view.View;

public final class OverlayHolder {
    public final Object overlay;

    public OverlayHolder(View view) {
        this.overlay = view.getOverlay();
    }

    public OverlayHolder() {
        this.overlay = new SignalRelay();
    }
}
