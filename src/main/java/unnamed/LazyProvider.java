/*
 * Builds its value from a supplier on the first get and hands the same value to every later
 * caller, across threads.
 */
package unnamed;

public final class LazyProvider<T> implements NullableSupplier<T> {
    /**
     * A sentinel rather than null marks the unbuilt state, so a null result is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile NullableSupplier<T> factory;

    public LazyProvider(NullableSupplier<T> factory) {
        this.factory = factory;
    }

    // Double-checked locking: the factory is called at most once, then released.
    @Override
    public final T get() {
        Object res = instance;
        if (res == UNINITIALIZED) {
            synchronized (this) {
                res = instance;
                if (res == UNINITIALIZED) {
                    res = factory.get();
                    instance = res;
                    factory = null;
                }
            }
        }
        return (T) res;
    }
}
