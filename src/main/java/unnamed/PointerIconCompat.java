/*
 * Wraps a platform PointerIcon, with a nested helper whose static methods forward directly to
 * PointerIcon's load, getSystemIcon and create factories.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

public final class PointerIconCompat {

    public final PointerIcon pointerIcon;

    public PointerIconCompat(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    public static final class PointerIconApi {
        /**
         * The int is the resource id of a pointer icon definition.
         */
        public static PointerIcon loadIcon(Resources resources, int i) {
            return PointerIcon.load(resources, i);
        }

        public static PointerIcon getSystemIcon(Context context, int i) {
            return PointerIcon.getSystemIcon(context, i);
        }

        /**
         * The two floats are the hotspot x and y inside the bitmap.
         */
        public static PointerIcon createIcon(Bitmap bitmap, float f, float f2) {
            return PointerIcon.create(bitmap, f, f2);
        }
    }
}
