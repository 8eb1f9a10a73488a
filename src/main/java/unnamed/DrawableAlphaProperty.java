/*
 * Integer property named drawableAlphaCompat that reads and writes a drawable's alpha through
 * getAlpha and setAlpha; the shared INSTANCE can serve every caller.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty();

    private final WeakHashMap<Drawable, Integer> originalAlphaMap;

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        this.originalAlphaMap = new WeakHashMap<>();
    }

    @Override
    public final Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public final void set(Drawable drawable, Integer value) {
        // The boxed value is unboxed here, so passing null throws NullPointerException.
        drawable.setAlpha(value);
    }
}
