/*
 * Writes a color mode straight into a Configuration, changing the caller's object in place.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
  public static void setColorMode(Configuration config, final int colorMode) {
    config.colorMode = colorMode;
  }
}
