/*
 * Wraps a Drawable as a held resource, estimates its size from its intrinsic dimensions, and does
 * nothing on recycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWrapperResource extends DrawableHolder<Drawable> {
    public DrawableWrapperResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        Drawable drawable = (Drawable) this.drawable;
        // Counts four bytes per pixel, so a 10x20 drawable gives 800. A drawable with no intrinsic
        // size reports -1, so width -1 and height 20 gives -80, which the max raises to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the runtime subclass of the drawable, not Drawable itself.
        return (Class) ((Drawable) this.drawable).getClass();
    }
}
