/*
 * Supplies a new, empty ArrayList on every create() call, never shared.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSupplier implements Factory {

    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
