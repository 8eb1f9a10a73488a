/*
 * Exposes one boolean measurement-SDK flag, built once in the static initializer against the
 * measurement Phenotype URI with a default of true; the getter reads its current value.
 */
package unnamed;

import android.net.Uri;

public final class BowDeeplinkFlag implements Flag {
    public static final BooleanFlagParser retrieveDeeplinkFromBowFlag;

    @Override
    public final boolean isRetrieveDeeplinkFromBow() {
        return ((Boolean) retrieveDeeplinkFromBowFlag.get()).booleanValue();
    }

    static {
        Uri uri = PhenotypeUriCache.getMeasurementUri();
        retrieveDeeplinkFromBowFlag = new FlagBuilder(uri, false, true).defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }
}
