/*
 * Options object for a Google Play services Api that needs no options, exposing a single shared
 * DEFAULT instance.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class IntegrityManagerOptions implements Api.ApiOptions.NotRequiredOptions {
    public static final IntegrityManagerOptions DEFAULT = new IntegrityManagerOptions();

    // Override .equals and .hashcode to indicate that any instances are indistinguishable.

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntegrityManagerOptions)) {
            return false;
        }
        // Any other IntegrityManagerOptions is judged only by five EqualityUtils checks on null
        // pairs, so no state of either object is compared.
        return EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean b = Boolean.FALSE;
        // The array contents are fixed, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[] {b, b, null, b, b, null, null, null, null});
    }
}
