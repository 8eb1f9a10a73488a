/*
 * Pre-draw listener that compares the watched view's current rotation with the value it last
 * recorded. When the two differ, it stores the new value and calls S8XFiHFE1Or1VbnW8l33sE6MOIX8
 * before the frame is drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.V4hbTMcyoa;

public final class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final V4hbTMcyoa button;

    public RotationListener(V4hbTMcyoa button) {
        this.button = button;
    }

    @Override
    public final boolean onPreDraw() {
        V4hbTMcyoa impl = this.button;
        float rotation = impl.tG729vWdF7pjNCuHR4pFiPAEjy.getRotation();
        // React only when the view's rotation has changed since the last draw
        if (impl.hD6dDu8oil2N != rotation) {
            impl.hD6dDu8oil2N = rotation;
            impl.S8XFiHFE1Or1VbnW8l33sE6MOIX8();
        }
        // Returning true lets every draw pass go ahead.
        return true;
    }
}
