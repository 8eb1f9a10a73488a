package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl button;

    public RotationListener(FloatingActionButtonImpl button) {
        this.button = button;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.button;
        float rotation = impl.view.getRotation();
        // React only when the view's rotation has changed since the last draw
        if (impl.rotation != rotation) {
            // Storing the angle keeps the call below to once per change, not once per frame.
            impl.rotation = rotation;
            impl.updateFromViewRotation();
        }
        // Returning true lets this draw pass proceed.
        return true;
    }
}
