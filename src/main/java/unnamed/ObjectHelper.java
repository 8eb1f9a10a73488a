/*
 * Null-tolerant helpers that delegate to java.util.Objects: hash combines all arguments, and
 * areEqual treats two nulls as equal.
 */
package unnamed;

import java.util.Objects;

public final class ObjectHelper {
    public static int hash(Object... objects) {
        return Objects.hash(objects);
    }

    public static boolean areEqual(Object left, Object right) {
        return Objects.equals(left, right);
    }
}
