/*
 * Turns each activity lifecycle callback into an event object passed to the analytics connector,
 * each event carrying this forwarder and the activity. Saving instance state is the only callback
 * that waits for an answer: its event carries a result holder that the callback then reads back.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Receives every event; it is set once, at construction.
     */
    public final AnalyticsConnector analytics;

    public ActivityLifecycleForwarder(AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        analytics.onEvent(new ActivityCreatedEvent(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        analytics.onEvent(new ActivityDestroyedEvent(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        analytics.onEvent(new ActivityPausedEvent(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        analytics.onEvent(new ActivityResumedEvent(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // A new holder per call keeps each save's answer apart from any other save.
        BlockingBundleResult blockingBundleResult = new BlockingBundleResult();
        analytics.onEvent(new ActivitySaveStateEvent(this, activity, blockingBundleResult));
        // Waits up to 50 ms for the state to be filled in
        Bundle bundle2 = blockingBundleResult.awaitBundle(50L);
        // A null result adds nothing to the outgoing state; otherwise returned keys overwrite keys
        // of the same name.
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        analytics.onEvent(new ActivityStartedEvent(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        analytics.onEvent(new ActivityStoppedEvent(this, activity));
    }
}
