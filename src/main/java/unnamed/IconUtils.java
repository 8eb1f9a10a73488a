/*
 * Wraps Icon.createWithResource, taking the resource id before the package name.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconUtils {
    public static Icon createResourceIcon(int resId, String packageName) {
        return Icon.createWithResource(packageName, resId);
    }
}
