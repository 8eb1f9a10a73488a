/*
 * Task that asks the connection's service for the GMP app id, handing it the bundle callback; on
 * failure it sets the callback's bundle to null.
 */
package unnamed;

import android.os.RemoteException;

public final class AppIdRequest extends AdTask {
    public final AnalyticsConnector connection;
    public final BlockingBundleResult callback;

    public AppIdRequest(AnalyticsConnector connection, BlockingBundleResult callback) {
        super(connection, true);
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        this.callback.setBundle(null);
    }

    @Override
    public final void fetchAppId() throws RemoteException {
        AdUnitService service = this.connection.service;
        // The connection's service must be set before this runs; a null service fails here instead
        // of at the call.
        Preconditions.checkNotNull(service);
        service.getGmpAppId(this.callback);
    }
}
