/*
 * Clears just the light-navigation-bar appearance bit (mask 16), leaving other appearance flags
 * unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

}
