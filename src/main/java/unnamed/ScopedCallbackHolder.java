/*
 * Wraps one HolderCallback, set once at construction, in a BaseHolder subtype.
 */
package unnamed;

public final class ScopedCallbackHolder extends BaseHolder {
    public final HolderCallback callback;

    public ScopedCallbackHolder(HolderCallback callback) {
        super();
        this.callback = callback;
    }
}
