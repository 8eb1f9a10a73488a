/*
 * Singleton API options whose only string field is always null, so any two instances compare equal
 * and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class NullableStringHolder
        implements com.google.android.gms.common.api.Api.ApiOptions {

    public final String value = null;

    public static final NullableStringHolder instance = new NullableStringHolder();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableStringHolder)) {
            return false;
        }
        final NullableStringHolder ref = (NullableStringHolder) obj;
        return com.google.android.gms.common.internal.Objects.equal(value, ref.value);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array holding null, giving 31 * 1 + 0 = 31 for every instance.
        return Arrays.hashCode(new Object[]{value});
    }
}
