/*
 * Remote task that asks the connector's service for the cached app instance id and writes the
 * answer into a result holder; on failure the holder gets a null bundle instead.
 */
package unnamed;

import android.os.RemoteException;

public final class CachedAppInstanceIdTask extends AdTask {
    public final AnalyticsConnector connector;
    public final BlockingBundleResult result;

    public CachedAppInstanceIdTask(AnalyticsConnector connector, BlockingBundleResult result) {
        super(connector, true);
        this.connector = connector;
        this.result = result;
    }

    @Override // unnamed.AdTask
    public final void onFailure() {
        // A null bundle still fills the result, so a reader of it gets an answer even when the
        // call fails.
        this.result.setBundle(null);
    }

    @Override // unnamed.AdTask
    public final void runRemote() throws RemoteException {
        AdUnitService service = this.connector.service;
        // Throws if the connector has no service yet, rather than calling through null.
        Preconditions.checkNotNull(service);
        service.getCachedAppInstanceId(this.result);
    }
}
