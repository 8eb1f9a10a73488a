package unnamed;

import io.reactivex.functions.Consumer;
import android.app.Application;

import timber.log.Timber;

public final class SentryInitializer implements Consumer {

    public final Application application;
    public final ScheduleSubscription scheduleSubscription;

    public SentryInitializer(ScheduleSubscription scheduleSubscription, Application application) {
        this.scheduleSubscription = scheduleSubscription;
        this.application = application;
    }

    @Override
    public final void accept(Object obj) {
        // Only a String or null is expected here; any other type throws ClassCastException.
        String dsn = (String) obj;
        ScheduleSubscription this$0 = this.scheduleSubscription;
        NullChecks.checkNotNullParameter("this$0", this$0);
        Application application = this.application;
        NullChecks.checkNotNullParameter("$application", application);
        // A null DSN skips initialization entirely, with no error.
        if (dsn != null) {
            try {
                CrashlyticsAnalyticsListener crashlyticsAnalyticsListener = new CrashlyticsAnalyticsListener(dsn);
                SentrySetup.init(application, new SentryAndroidLogger(), crashlyticsAnalyticsListener);
            } catch (Throwable th) {
                if (Timber.treeCount() > 0) {
                    Timber.e(th, "Sentry initialization error");
                }
            }
        }
    }
}
