/*
 * Holds one boolean flag, measurement.audience.dynamic_filters.oob_fix, built once in the static
 * initializer from the measurement URI. getOobFixFlag unboxes its current value, and initialize
 * does nothing.
 */
package unnamed;

import android.net.Uri;

public final class DynamicFilterFlags implements FlagsContract {
    public static final BooleanFlagParser OOB_FIX;

    static {
        Uri uri = PhenotypeUriCache.getMeasurementUri();
        OOB_FIX = new FlagBuilder(uri, true, true).booleanFlag("measurement.audience.dynamic_filters.oob_fix", true);
    }

    @Override // unnamed.FlagsContract
    public final void initialize() {
    }

    @Override // unnamed.FlagsContract
    public final boolean getOobFixFlag() {
        return ((Boolean) OOB_FIX.getValue()).booleanValue();
    }
}
