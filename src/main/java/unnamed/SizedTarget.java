/*
 * Base Target with a fixed width and height of Integer.MIN_VALUE. The constructor checks that size
 * with ResourceConstants.isValid and throws IllegalArgumentException if it is rejected; getSize
 * then reports it straight to the callback. Only the request is stored, and the lifecycle and load
 * callbacks do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target<T> {

    public final int width;
    public final int height;
    public Request request;

    public SizedTarget() {
        if (!ResourceConstants.isValid(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new java.lang.IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                + " width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }

        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * There is nothing to remove, since getSize calls the callback at once and keeps no reference
     * to it.
     */
    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
}
