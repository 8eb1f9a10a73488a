/*
 * Adapts a BooleanSource to a Callable: each call reads the source's current value and returns it
 * as a Boolean, failing if the source is null.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanValueCallable implements Callable {
    public final BooleanSource source;

    public BooleanValueCallable(BooleanSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        ResultSupplier supplier = source;
        Intrinsics.checkNotNullParameter(supplier, "$tmp0");
        return (Boolean) supplier.currentValue();
    }
}
