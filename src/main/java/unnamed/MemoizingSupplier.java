/*
 * Supplier that computes its delegate's value once, on the first call, and returns the cached
 * value afterwards, even when that value is null.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Bs6vvlgBEtovQ9PKRXlTXIgjus {

    @CheckForNull
    public volatile Bs6vvlgBEtovQ9PKRXlTXIgjus delegate;
    /**
     * Written after value, so a thread that reads it as true also sees the cached value.
     */
    public volatile boolean initialized;

    @CheckForNull
    public Object value;

    public MemoizingSupplier(Bs6vvlgBEtovQ9PKRXlTXIgjus supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object iWxGtQnFK3Ejj4XQu0() {
        // Double-checked locking; the delegate is dropped once its value is cached.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Bs6vvlgBEtovQ9PKRXlTXIgjus supplier = this.delegate;
                    // Throws a NullPointerException if the delegate is null.
                    supplier.getClass();
                    Object obj = supplier.iWxGtQnFK3Ejj4XQu0();
                    this.value = obj;
                    this.initialized = true;
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Bs6vvlgBEtovQ9PKRXlTXIgjus supplier = this.delegate;
        // Before the first call this shows the delegate; afterwards it reads, for example,
        // Suppliers.memoize(<supplier that returned 5>).
        return "Suppliers.memoize(" + (supplier == null ? "<supplier that returned " + this.value + ">" : supplier) + ")";
    }
}
