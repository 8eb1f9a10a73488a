/*
 * Reads colors, drawables and dimensions from styled attributes, trying a context-based resolution
 * before the raw TypedArray value. Color and drawable lookups load the referenced resource id
 * through helper loaders. They fall back to the TypedArray when the id is zero or loading gives
 * null. Dimensions follow one level of theme-attribute reference. It also reports whether the font
 * scale counts as large.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class TypedArrayResolver {

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, where data holds another attribute's id, so that id
        // is looked up in the context theme; if the theme lacks it, i2 is returned.
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, i2);
            // The temporary array is recycled before returning, and the result is already copied
            // into an int.
            typedArrayObtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, i2);
    }

    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        ColorStateList colorStateListLoadColorStateList;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A nonzero id is loaded with the context via ResourceColorLoader; an id of 0 (an
            // inline color) or a null load falls through to the TypedArray's own
            // getColorStateList.
            if (resourceId != 0 && (colorStateListLoadColorStateList = ResourceColorLoader.loadColorStateList(context, resourceId)) != null) {
                return colorStateListLoadColorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        Drawable drawableFromResource;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // The same fallback applies for drawables: a nonzero id goes through
            // CommonUtils3.getDrawable, and a zero id or null result uses typedArray.getDrawable.
            if (resourceId != 0 && (drawableFromResource = CommonUtils3.getDrawable(context, resourceId)) != null) {
                return drawableFromResource;
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Follows the same steps as resolveColorStateList, but reads from a TypedArrayWrapper instead
     * of a raw TypedArray.
     */
    public static ColorStateList resolveColorStateListFromAttrs(Context context, TypedArrayWrapper typedArrayWrapper, int i) {
        ColorStateList colorStateListLoadColorStateList;
        if (typedArrayWrapper.hasValue(i)) {
            int resourceId = typedArrayWrapper.getResourceId(i, 0);
            if (resourceId != 0 && (colorStateListLoadColorStateList = ResourceColorLoader.loadColorStateList(context, resourceId)) != null) {
                return colorStateListLoadColorStateList;
            }
        }
        return typedArrayWrapper.getColorStateList(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // A scale of 1.3 or more counts as large: 1.3 returns true, while 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
