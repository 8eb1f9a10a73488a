/*
 * Immutable pair of strings whose equality and hash code depend on both fields, position by
 * position.
 */
package unnamed;

import java.util.Arrays;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair2)) {
            return false;
        }
        StringPair2 other = (StringPair2) obj;
        // Pairs are equal only when each field matches its counterpart, so ("a","b") and ("b","a")
        // are not equal.
        if (!AddMedCardMapper.areEqual(this.first, other.first) || !AddMedCardMapper.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode combines the two fields in order and accepts null entries, hashing a
        // null as 0.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }
}
