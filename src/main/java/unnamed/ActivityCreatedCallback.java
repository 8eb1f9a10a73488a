/*
 * Holds a host fragment, an activity and two bundles so that reset() can pass them to the host's
 * delegate via onActivityCreated; getCount() always returns 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback implements Counter2 {
    public final BaseFragment2 host;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle persistentState;

    public ActivityCreatedCallback(BaseFragment2 host, Activity activity, Bundle savedState, Bundle persistentState) {
        this.host = host;
        this.activity = activity;
        this.savedState = savedState;
        this.persistentState = persistentState;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void reset() {
        BaseFragment2 baseFragment2 = this.host;
        MapLifecycleDelegate delegate = baseFragment2.delegate;
        Bundle bundle = this.persistentState;
        // host.delegate is read when reset() runs, not at construction, so the delegate current at
        // that moment receives the call.
        delegate.onActivityCreated(this.activity, this.savedState, bundle);
    }
}
