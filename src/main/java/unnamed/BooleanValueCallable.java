package unnamed;

import java.util.concurrent.Callable;

public final class BooleanValueCallable implements Callable {
    public final BooleanSource source;

    public BooleanValueCallable(BooleanSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        ResultSupplier supplier = source;
        NullChecks.checkNotNullParameter("$tmp0", supplier);
        // A non-Boolean from currentValue throws ClassCastException here, while null passes
        // through unchanged.
        return (Boolean) supplier.currentValue();
    }
}
