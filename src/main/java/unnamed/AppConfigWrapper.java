/*
 * Implements ActivityLifecycleCallback over a fragment: getCount always returns 5, and reset asks
 * the fragment's delegate to refresh.
 */
package unnamed;

public final class AppConfigWrapper implements ActivityLifecycleCallback {
    public final BaseFragment2 config;

    public AppConfigWrapper(BaseFragment2 fragment) {
        this.config = fragment;
    }

    @Override
    public final int getCount() {
        return 5;
    }

    @Override
    public final void reset() {
        this.config.delegate.refresh();
    }
}
