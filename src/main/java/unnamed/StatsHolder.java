/*
 * Holds two values of the same type: atomic integers for kind 1, hash maps otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StatsHolder {

    public final Serializable primary;

    public final Serializable secondary;

    public StatsHolder(int kind) {
        // Any kind other than 1, including 0 or a negative value, selects maps.
        if (kind != 1) {
            this.primary = new HashMap();
            this.secondary = new HashMap();
        } else {
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        }
    }
}
