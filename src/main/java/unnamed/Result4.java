/*
 * Holds a value or an error, never both non-null. Equality and hashing compare errors by their
 * toString text rather than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class Result4<V> {
    public final Throwable error;
    public final V value;

    public Result4(ResultPayload v) {
        this.value = (V) v;
        this.error = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result4)) {
            return false;
        }
        Result4 result4 = (Result4) obj;
        V v = this.value;
        if (v != null && v.equals(result4.value)) {
            return true;
        }
        Throwable th = this.error;
        // Two IOException("x") errors compare equal, since their toString texts match. Two
        // instances whose value and error are both null are equal only when they are the same
        // object.
        return (th == null || result4.error == null || !th.toString().equals(result4.error.toString())) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public Result4(Throwable th) {
        this.error = th;
        this.value = null;
    }
}
