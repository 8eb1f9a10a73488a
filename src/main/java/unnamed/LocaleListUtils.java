/*
 * Returns the user's highest-priority locale, the entry at index 0.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListUtils {
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
