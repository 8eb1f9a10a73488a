/*
 * Acts as two callbacks over one target: accept clears the dashboard view model's medical-results
 * disposable, ignoring the cards state and error it receives, and onResult forwards a listener's
 * result or exception to a result sink.
 */
package unnamed;

import java.util.Objects;

import ru.syrivel.lk.dashboard.model.DashboardViewModel;

public final class DashboardCleanupCallback implements UiCallback, ThrowingBiConsumer {
    // Either the dashboard view model or a result sink, depending on which callback is invoked.
    public final Object target;

    public DashboardCleanupCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
        CardsState cardsState = (CardsState) obj;
        Throwable th = (Throwable) obj2;
        RuntimeChecks.checkNotNullParameter("this$0", dashboardViewModel);
        dashboardViewModel.medicalResultsDisposable = null;
    }

    @Override
    public final Object onResult(PrefsListener prefsListener) {
        ResultSink resultSink = (ResultSink) this.target;
        if (prefsListener.isSuccess()) {
            resultSink.onSuccess(prefsListener.getResult());
        } else {
            Exception exception = prefsListener.getException();
            // A failure with no exception throws NullPointerException here instead of reaching the
            // sink; onResult always returns null.
            Objects.requireNonNull(exception);
            resultSink.onError(exception);
        }
        return null;
    }
}
