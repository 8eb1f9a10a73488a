/*
 * Exposes one int constant, ZERO, set to 0, and has a static initializer that runs when the class
 * loads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogTimeFormats {
    public final static int ZERO = 0;

    static {
        Locale locale = Locale.ROOT;
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
    }
}
