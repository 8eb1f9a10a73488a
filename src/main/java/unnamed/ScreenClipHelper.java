/*
 * Static helper that makes a PopupWindow clip itself to the screen.
 */
package unnamed;

import android.widget.PopupWindow;

public final class ScreenClipHelper {
    public static void setClippedToScreen(PopupWindow clipOptions) {
        clipOptions.setIsClippedToScreen(true);
    }
}
