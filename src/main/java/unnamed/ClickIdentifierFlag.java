/*
 * Exposes one boolean feature flag, created once when the class loads, whose current value is read
 * on each isEnabled call.
 */
package unnamed;

import android.net.Uri;

public final class ClickIdentifierFlag implements BooleanFeatureFlag {
    public static final BooleanFlagParser clickIdentifierFlag;

    static {
        Uri measurementUri = PhenotypeUriCache.getMeasurementUri();
        clickIdentifierFlag = new FlagBuilder(measurementUri, false, true).createBooleanFlag("measurement.client.click_identifier_control.dev", false);
    }

    @Override
    public final boolean isEnabled() {
        // Unboxing throws NullPointerException if getValue returns null.
        return ((Boolean) clickIdentifierFlag.getValue()).booleanValue();
    }
}
