/*
 * Deferred provider: get delegates to the current volatile provider, and addListener hands that
 * provider to a callback. While the provider is the IN_PROGRESS sentinel, new listeners are
 * chained onto pendingListener under the object's lock; otherwise the listener runs at once,
 * outside the lock.
 */
package unnamed;

public final class LazyProvider2<T> implements NullableSupplier<T>, Lazy<T> {
    public Callback2<T> pendingListener;
    public volatile NullableSupplier<T> provider;
    public static final TargetSdkProvider UNINITIALIZED = new TargetSdkProvider();
    public static final NullSupplier IN_PROGRESS = new NullSupplier();

    public LazyProvider2(TargetSdkProvider pendingListener, NullableSupplier provider) {
        this.pendingListener = pendingListener;
        this.provider = provider;
    }

    @Override
    public final T get() {
        return this.provider.get();
    }

    public final void addListener(Callback2<T> listener) {
        NullableSupplier<T> curProvider = this.provider;
        // Fast path: the volatile read avoids locking when the provider is already set.
        if (curProvider != IN_PROGRESS) {
            listener.onResult(curProvider);
        } else {
            NullableSupplier<T> nextProvider;
            synchronized(this) {
                // Re-read under the lock, since the provider may have changed after the unlocked
                // read.
                nextProvider = this.provider;
                if (nextProvider != IN_PROGRESS) {
                    curProvider = nextProvider;
                } else {
                    Callback2<T> prevCallback = this.pendingListener;
                    // Wraps the earlier callback and the new one in a chain, so every listener
                    // added while waiting is kept.
                    this.pendingListener = (new ListenerChain(prevCallback, listener));
                    curProvider = null;
                }
            }

            if (curProvider != null) {
                // Called outside the synchronized block, so the callback never runs while holding
                // this object's lock.
                listener.onResult(nextProvider);
            }

        }
    }
}
