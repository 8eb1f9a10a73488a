/*
 * Switches a window's status bars to the light appearance.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class StatusBarHelper {
    // 8 = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    public static void setLightStatusBars(final WindowInsetsController windowInsetsController) {
        // The mask equals the value, so only that flag changes and other appearance bits stay as
        // they are.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
