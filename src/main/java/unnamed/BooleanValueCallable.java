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
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$tmp0", supplier);
        // A non-Boolean from currentValue throws ClassCastException here, while null passes
        // through unchanged.
        return (Boolean) supplier.currentValue();
    }
}
