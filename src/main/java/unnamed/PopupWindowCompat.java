/*
 * Sets a PopupWindow's window layout type and overlap-anchor flag across API levels. On API 23 and
 * later it calls the public methods through PopupWindowApi23Impl. Earlier levels look up the
 * hidden method or field by reflection the first time, cache it in static fields and reuse it on
 * later calls. Lookup or invocation failures are swallowed, and the call then has no effect.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PopupWindowCompat {
    /**
     * Set after the first field lookup attempt whether or not that attempt succeeded, so later
     * calls skip the lookup.
     */
    public static boolean overlapAnchorFetched;
    /**
     * Stays null when the hidden field cannot be found, and setOverlapAnchor then does nothing
     * below API 23.
     */
    public static Field overlapAnchorField;
    public static boolean windowLayoutTypeFetched;
    /**
     * Cached hidden setter, which is null when the lookup failed.
     */
    public static Method setWindowLayoutTypeMethod;

    /**
     * Wraps the showAsDropDown overload that takes offsets and a gravity.
     */
    public static final class PopupWindowApi19Impl {
        public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int i, int i2) {
            popupWindow.showAsDropDown(view, xoff, i, i2);
        }
    }

    public static final class PopupWindowApi23Impl {
        public static boolean getOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }

        public static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }

        public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }

        public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
            popupWindow.setWindowLayoutType(layoutType);
        }
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowApi23Impl.setWindowLayoutType(popupWindow, layoutType);
            return;
        }
        // Before API 23 the setter is hidden and has to be reached by reflection
        if (!windowLayoutTypeFetched) {
            try {
                // Looks up the overload of setWindowLayoutType that takes an int and makes it
                // accessible.
                setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[]{Integer.TYPE});
                setWindowLayoutTypeMethod.setAccessible(true);
            } catch (Exception unused) {
            }
            windowLayoutTypeFetched = true;
        }
        Method method = setWindowLayoutTypeMethod;
        if (method != null) {
            try {
                // The int is boxed because a reflective invoke takes an Object array.
                method.invoke(popupWindow, new Object[]{Integer.valueOf(layoutType)});
            } catch (Exception unused2) {
            }
        }
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowApi23Impl.setOverlapAnchor(popupWindow, overlapAnchor);
            return;
        }
        // Before API 23 the flag is a hidden field and has to be reached by reflection
        if (!overlapAnchorFetched) {
            try {
                overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                overlapAnchorField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            overlapAnchorFetched = true;
        }
        Field field = overlapAnchorField;
        if (field != null) {
            try {
                field.set(popupWindow, Boolean.valueOf(overlapAnchor));
            } catch (IllegalAccessException unused2) {
            }
        }
    }
}
