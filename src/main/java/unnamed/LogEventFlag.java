/*
 * Exposes one boolean measurement flag as a Validatable check; its parser is built once, when the
 * class is first loaded.
 */
package unnamed;

import android.net.Uri;

/**
 * Флаг {@code measurement.collection.log_event_and_bundle_v2}, по умолчанию {@code true}.
 */
public final class LogEventFlag implements Validatable {
    public static final BooleanFlagParser logEventAndBundleV2Flag;

    static {
        Uri uri = PhenotypeUriCache.getMeasurementUri();
        logEventAndBundleV2Flag = new FlagBuilder(uri, false, true)
                .booleanFlag("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean isValid() {
        // The cast unboxes the result, so a null from get() throws NullPointerException.
        return (Boolean) logEventAndBundleV2Flag.get();
    }
}
