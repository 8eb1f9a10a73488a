/*
 * Forwards pinch-scale gestures to the owner's scaleListener, cast to ZoomTagHandler, passing the
 * scale factor and the focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomHost owner;

    public PinchZoomListener(ZoomHost zoomActivity) {
        this.owner = zoomActivity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false leaves the event unhandled, so ScaleGestureDetector keeps accumulating
        // movement instead of reporting a broken factor.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // Negative factors are consumed but never forwarded.
        if (scaleFactor < 0) {
            return true;
        }

        ((ZoomTagHandler) owner.scaleListener)
                .onScale(scaleFactor,
                        scaleGestureDetector.getFocusX(),
                        scaleGestureDetector.getFocusY());
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the detector go on to deliver onScale calls.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
