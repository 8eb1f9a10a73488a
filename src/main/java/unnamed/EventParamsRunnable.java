/*
 * Runnable that sends a bundle of default event parameters, with a callback, to the event service
 * held by a ServiceConnection2. If the connection has no service yet, it logs an error and drops
 * the bundle. A RemoteException from the send is caught and logged, so a failed send never
 * propagates out of run.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

public final class EventParamsRunnable implements Runnable {
    public final ServiceConnection2 connection;
    public final zzq callback;
    public final Bundle eventParams;

    public EventParamsRunnable(ServiceConnection2 connection, zzq callback, Bundle bundle) {
        this.connection = connection;
        this.callback = callback;
        this.eventParams = bundle;
    }

    @Override
    public final void run() {
        ServiceConnection2 connection = this.connection;
        // The service is read once into a local, so the null check and the send use the same
        // reference.
        EventService eventService = connection.service;
        AppContext2 appContext = connection.appContext;
        if (eventService == null) {
            ErrorLogger logger = appContext.logger;
            AppContext2.requireLogger(logger);
            logger.error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            zzq callback = this.callback;
            // Checked before the remote call, so a null callback fails here rather than inside the
            // service.
            EventListenerGuard.checkNotNull(callback);
            eventService.sendDefaultEventParameters(this.eventParams, callback);
        } catch (RemoteException e) {
            ErrorLogger logger2 = appContext.logger;
            AppContext2.requireLogger(logger2);
            logger2.error.logWithArg("Failed to send default event parameters to service", e);
        }
    }
}
