/*
 * Two flags are fixed to true; the third is read from SDK_INT once, at class load.
 */
package unnamed;

import android.os.Build;

public final class SdkFlags {

    public static final boolean IS_SUPPORTED;
    public static final boolean IS_ENABLED;
    public static final boolean IS_API_28_OR_LATER = (Build.VERSION.SDK_INT >= 28);

    static {
        IS_SUPPORTED = true;
        IS_ENABLED = true;
    }
}
