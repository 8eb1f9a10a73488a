/*
 * Counter2 that always reports a count of 4 and whose reset shuts down the target fragment's
 * delegate.
 */
package unnamed;

public final class ShutdownAction implements Counter2 {
    public final BaseFragment2 target;

    @Override // unnamed.Counter2
    public final int getCount() {
        return 4;
    }

    public ShutdownAction(BaseFragment2 baseFragment2) {
        this.target = baseFragment2;
    }

    @Override // unnamed.Counter2
    public final void reset() {
        this.target.delegate.shutdown();
    }
}
