/*
 * A consumer that, given a DSN string, sets up Sentry for the application with an Android logger
 * and a listener built from that DSN. A null DSN does nothing.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SentryInitializer implements ThrowingConsumer {

    public final Application application;
    public final ScheduleSubscription scheduleSubscription;

    public SentryInitializer(ScheduleSubscription scheduleSubscription, Application application) {
        this.scheduleSubscription = scheduleSubscription;
        this.application = application;
    }

    @Override
    public final void accept(Object obj) {
        String dsn = (String) obj;
        ScheduleSubscription this$0 = this.scheduleSubscription;
        // These checks throw a NullPointerException if a captured reference is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Application application = this.application;
        Intrinsics.checkNotNullParameter(application, "$application");
        if (dsn != null) {
            try {
                CrashlyticsAnalyticsListener crashlyticsAnalyticsListener = new CrashlyticsAnalyticsListener(dsn);
                SentrySetup.init(application, new SentryAndroidLogger(), crashlyticsAnalyticsListener);
            } catch (Throwable th) {
                if (Timber.treeCount() > 0) {
                    Timber.X3Yl47W6qeLqh(th, "Sentry initialization error");
                }
            }
        }
    }
}
