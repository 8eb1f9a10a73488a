/*
 * Tracks the activity currently in use by listening to application activity lifecycle callbacks
 * and storing a weak reference to it in the shared CurrentActivityHolder singleton. register hooks
 * the callbacks onto the application, and close removes them and clears the reference, so nothing
 * is tracked until register has run. Created, started and resumed events store the activity.
 * Paused, stopped and destroyed events clear the reference only when it still points to that same
 * activity, so a late event from an older activity does not erase a newer one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.sentry.SentryOptions;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class CurrentActivityTracker implements SentryIntegration, Closeable, Application.ActivityLifecycleCallbacks {
    public final Application application;

    public CurrentActivityTracker(Application application) {
        this.application = application;
    }

    /**
     * Replaces the reference only when it is missing or points to another object, so repeated
     * events for the same activity allocate nothing new. A reference whose activity was already
     * collected returns null, which differs from the given activity and so triggers replacement.
     */
    public static void setActivity(Activity activity) {
        CurrentActivityHolder currentActivityHolder = CurrentActivityHolder.INSTANCE;
        Reference activityReference = currentActivityHolder.activityRef;
        if (activityReference == null || activityReference.get() != activity) {
            // A weak reference lets the activity be garbage collected even while the holder still
            // refers to it.
            currentActivityHolder.activityRef = new WeakReference<>(activity);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.application.unregisterActivityLifecycleCallbacks(this);
        CurrentActivityHolder.INSTANCE.activityRef = null;
    }

    @Override
    public final void register(SentryOptions sentryOptions) {
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        setActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        CurrentActivityHolder currentActivityHolder = CurrentActivityHolder.INSTANCE;
        Reference activityReference = currentActivityHolder.activityRef;
        // Compares by identity; a cleared or missing reference yields null, which does not match a
        // non-null activity, so the holder is left unchanged.
        if ((activityReference != null ? (Activity) activityReference.get() : null) == activity) {
            currentActivityHolder.activityRef = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        CurrentActivityHolder currentActivityHolder = CurrentActivityHolder.INSTANCE;
        Reference activityReference = currentActivityHolder.activityRef;
        if ((activityReference != null ? (Activity) activityReference.get() : null) == activity) {
            currentActivityHolder.activityRef = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        setActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        setActivity(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        CurrentActivityHolder currentActivityHolder = CurrentActivityHolder.INSTANCE;
        Reference activityReference = currentActivityHolder.activityRef;
        if ((activityReference != null ? (Activity) activityReference.get() : null) == activity) {
            currentActivityHolder.activityRef = null;
        }
    }
}
