/*
 * Reads and sets a CompoundButton's button tint list, tint mode and button drawable. The nested
 * holder classes call the platform methods directly. Drawable lookup uses the public getter on API
 * 23 and above. Below API 23 it falls back to reflection on a private field, and that lookup is
 * cached in static state shared by every call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonCompat {
    /**
     * Cached reflective handle to the private drawable field. It stays null if the lookup failed,
     * and it is reset to null after an access failure.
     */
    public static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so later calls skip
     * getDeclaredField.
     */
    public static boolean initialized;

    /**
     * Pass-throughs to the tint accessors, which the platform offers only from API 21 on.
     */
    public static final class Api21Impl {
        public static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton) {
            return compoundButton.getButtonTintMode();
        }

        public static ColorStateList getButtonTintList(CompoundButton compoundButton) {
            return compoundButton.getButtonTintList();
        }

        public static void setButtonTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
            compoundButton.setButtonTintList(colorStateList);
        }

        public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
            compoundButton.setButtonTintMode(mode);
        }
    }

    public static final class Api23Impl {
        public static Drawable getButtonDrawable(CompoundButton compoundButton) {
            return compoundButton.getButtonDrawable();
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.getButtonDrawable(compoundButton);
        }
        // Older platforms only expose the drawable through a private field, looked up once.
        if (!initialized) {
            try {
                (buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable"))
                        .setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Field missing on this platform; the drawable stays unavailable.
            }
            initialized = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException e) {
                // Clearing the handle while initialized stays true makes every later call on old
                // platforms return null without trying reflection again.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }
}
