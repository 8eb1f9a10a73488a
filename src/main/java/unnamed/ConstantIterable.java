/*
 * Iterable whose iterator() always returns the shared SpannableHelper.DEFAULT_SUPPLIER.
 */
package unnamed;

import java.util.Iterator;

public final class ConstantIterable implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return SpannableHelper.DEFAULT_SUPPLIER;
    }
}
