/*
 * Exposes a boolean measurement flag, defined once in the static initializer from the measurement
 * URI, that tells whether instance-ID integration is disabled; prepare does nothing.
 */
package unnamed;

import android.net.Uri;

public final class FirebaseInstanceIdFlag implements IntegrationFlags {
    public static final BooleanFlagParser disableInstanceId;

    static {
        Uri source = PhenotypeUriCache.getMeasurementUri();
        FlagSource prefFlagSource = new FlagSource(source, false, true);
        // The second argument is the default, so without a stored value the integration is
        // reported as not disabled.
        disableInstanceId = prefFlagSource.defineBoolean("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isInstanceIdDisabled() {
        return ((Boolean) disableInstanceId.getValue()).booleanValue();
    }

    @Override
    public final void prepare() {
    }
}
