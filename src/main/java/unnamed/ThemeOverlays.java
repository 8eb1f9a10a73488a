/*
 * Wraps a Context in a ThemeContextWrapper when the attributes, default style attribute or default
 * style resource name a material theme overlay, then applies any theme attribute from the same
 * attributes on top of it. With no overlay, or when the context is already a wrapper for that same
 * overlay, the original context comes back unchanged, so repeated calls do not stack wrappers.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.appsflyer.R;

/** Helper for checking and wrapping context with theme overlays. */
public final class ThemeOverlays {

    /**
     * Slot 0 is read before slot 1, which serves only as a fallback.
     */
    public static final int[] THEME_ATTRS =
            new int[] {
                    android.R.attr.theme, R.attr.theme
            };
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS =
            new int[] {
                    ru.avapeter.selfservice.R.attr.materialThemeOverlay
            };

    public static Context wrapWithThemeOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(
                        attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // Zero means no overlay was found.
        int materialThemeOverlayId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();

        boolean overlayAlreadyApplied = context instanceof ThemeContextWrapper
                && ((ThemeContextWrapper) context).themeResource == materialThemeOverlayId;
        if (materialThemeOverlayId != 0 && !overlayAlreadyApplied) {
            ThemeContextWrapper themedContext = new ThemeContextWrapper(context, materialThemeOverlayId);
            // android:theme takes precedence over app:theme
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeId = obtainStyledAttributes2.getResourceId(0, 0);
            int contentThemeId = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            if (themeId == 0) {
                themeId = contentThemeId;
            }
            if (themeId != 0) {
                // Passing true lets this theme's values replace ones the overlay already set.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}
