/*
 * Applies a ColorStateList as the tint of an Icon.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;

public final class IconTintHelper {
    public static void setTint(final Icon icon, final ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }
}
