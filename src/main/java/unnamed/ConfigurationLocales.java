/*
 * Returns the Configuration's LocaleList through its getLocales call.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationLocales {
    public static LocaleList getLocaleList(Configuration config) {
        return config.getLocales();
    }
}
