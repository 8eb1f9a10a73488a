package unnamed;

import java.util.Arrays;

public final class NullableStringHolder
        implements com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna {

    /**
     * Always null, so every instance compares equal to every other.
     */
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
        return EqualityUtils.objectsEqual(value, ref.value);
    }

    @Override
    public int hashCode() {
        // Hashes the single field the same way equals compares it, keeping the two consistent.
        return Arrays.hashCode(new Object[]{value});
    }
}
