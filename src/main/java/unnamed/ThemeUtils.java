/*
 * Forwards to Theme.rebase, and a null theme throws NullPointerException.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeUtils {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
