/*
 * A remote call task that, when executed, tells the owner connection's analytics service to begin
 * exposure for the stored ad unit id, passing the exposure type inherited from the base task.
 */
package unnamed;

import android.os.RemoteException;

public final class AdUnitExposureTask extends RemoteCallTask {
    public final ClientConnection owner;
    public final String adUnitId;

    public AdUnitExposureTask(ClientConnection clientConnection, String str) {
        super(clientConnection, true);
        this.owner = clientConnection;
        this.adUnitId = str;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsService service = this.owner.service;
        // The service is checked before the call, so the task needs a connected service when it
        // runs.
        EventListenerGuard.checkNotNull(service);
        service.beginAdUnitExposure(this.adUnitId, this.exposureType);
    }
}
