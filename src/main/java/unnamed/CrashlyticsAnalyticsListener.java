/*
 * Adapts one stored target object to several unrelated callback interfaces. Each callback casts
 * target to the type it expects, so an instance works only for the interface matching the object
 * it was built with, and any other pairing throws ClassCastException. The callbacks cover Sentry
 * setup and scope cleanup, analytics listener registration, tracker rescheduling, lazy values, a
 * list refresh and future cancellation.
 */
package unnamed;

import android.util.Log;

import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel;

public final class CrashlyticsAnalyticsListener implements SentryInit.OptionsConfiguration, LazyValue.Evaluator, ScopeAction, DeferredProvider.Handler, CancelListener, RefreshLayout.OnRefreshListener, SyncGuard.GuardedBlock {
    public CrashlyticsAnalyticsListener(Object obj) {
        this.target = obj;
    }

    /**
     * Its type decides which one of the interface methods may be called.
     */
    public final Object target;

    @Override
    public final void onRefresh() {
        ((AllDoctorsViewModel) target).onStop();
    }

    @Override
    public final void apply(io.sentry.Scope scope) {
        TransactionTracer transactionTracer = (TransactionTracer) target;
        // Dereferences the tracer so that a null target fails here, before the scope lock is
        // taken.
        transactionTracer.getClass();
        // Clears the scope's transaction only while it still points at this tracer.
        synchronized (scope.transactionLock) {
            if (scope.transaction == transactionTracer) {
                scope.clearTransaction();
            }
        }
    }

    @Override
    public final void configure(SentryOptions sentryOptions) {
        String str = (String) target;
        // The cast means only Android Sentry options are accepted.
        SentryOptions sentryOptions2 = (SentryAndroidOptions) sentryOptions;
        NullChecks.checkNotNullParameter("$sentryDsn", str);
        NullChecks.checkNotNullParameter("options", sentryOptions2);
        sentryOptions2.setDsn(str);
        // Turns off client reports after the DSN from target is applied.
        sentryOptions2.setSendClientReports(false);
    }

    @Override
    public final Object execute() {
        TrackerRegistry trackerRegistry = (TrackerRegistry) target;
        Iterator<EventTracker> it = trackerRegistry.trackerStore.loadActiveTrackers().iterator();
        while (it.hasNext()) {
            // Schedules each tracker the store reports as active, one call per tracker.
            trackerRegistry.trackerScheduler.schedule(it.next(), 1);
        }
        return null;
    }

    @Override
    public final void handle(NullableSupplier nullableSupplier) {
        AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.target;
        // Fails on a null holder before any bridge work starts.
        analyticsHolder.getClass();
        NativeBridge nativeBridge = (NativeBridge) nullableSupplier.get();
        final BridgeSupplier bridgeSupplier = new BridgeSupplier(nativeBridge);
        final AnalyticsEventListener analyticsEventListener = new AnalyticsEventListener();
        // Tries the "clx" origin first and falls back to "crash", logging a warning when only the
        // fallback succeeds.
        ListenerHandle listenerHandle = nativeBridge.obtain("clx", analyticsEventListener);
        if (listenerHandle == null) {
            listenerHandle = nativeBridge.obtain("crash", analyticsEventListener);
            if (listenerHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A null handle here means neither registration worked; the holder is left untouched.
        if (listenerHandle == null) {
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        final StringCallbackProxy stringCallbackProxy = new StringCallbackProxy();
        final TimedScheduler timedScheduler = new TimedScheduler(bridgeSupplier, TimeUnit.MILLISECONDS);
        // Locks the holder so its proxy and scheduler fields change together for other code that
        // synchronizes on it.
        synchronized (analyticsHolder) {
            Iterator<StringCallback> it = analyticsHolder.stringCallbacks.iterator();
            while (it.hasNext()) {
                // Each pass overwrites target, so the proxy ends up holding the last callback the
                // iterator yields; with no callbacks it keeps its initial value.
                stringCallbackProxy.target = it.next();
            }
            // The listener and the holder share the same proxy and scheduler instances.
            analyticsEventListener.callbackProxy = stringCallbackProxy;
            analyticsEventListener.timedScheduler = timedScheduler;
            analyticsHolder.callbackProxy = stringCallbackProxy;
            analyticsHolder.timedScheduler = timedScheduler;
        }
    }

    @Override
    public final Object evaluate() {
        // Creates a new value on each evaluation; nothing is cached here.
        return ((ValueProvider) target).createValue();
    }

    @Override
    public final void onCancel(TaskHandle task) {
        ((ScheduledFuture) target).cancel(false);
    }
}
