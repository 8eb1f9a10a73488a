/*
 * A remote call task that asks the owner's analytics service for the current screen class and
 * hands it the callback to answer through.
 */
package unnamed;

import android.os.RemoteException;

public final class CurrentScreenRequest extends RemoteCallTask {
    public final AnalyticsServiceClient owner;
    public final AnalyticsTaskCallback callback;

    public CurrentScreenRequest(AnalyticsServiceClient analyticsServiceClient, AnalyticsTaskCallback analyticsTaskCallback) {
        super(analyticsServiceClient, true);
        this.owner = analyticsServiceClient;
        this.callback = analyticsTaskCallback;
    }

    @Override
    public final void complete() {
        // The fallback result gives the callback a null bundle.
        this.callback.setBundle(null);
    }

    @Override
    public final void dispatch() throws RemoteException {
        AnalyticsService analyticsService = this.owner.analyticsService;
        // The service is read from the owner at dispatch time, not at construction, and must be
        // non-null by then.
        ArgumentChecks.checkNotNull(analyticsService);
        analyticsService.getCurrentScreenClass(this.callback);
    }
}
