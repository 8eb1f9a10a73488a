/*
 * Runnable that fetches the measurement service connection, asserts it is on the worker thread and
 * initialized, reads app info, and queues a RemoteCallTask carrying the callback to run once the
 * connection is up.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceSyncTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback task;

    public ServiceSyncTask(AppMeasurementDynamiteService service, MeasurementCallback task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        ServiceConnection2 connection = service.iWxGtQnFK3Ejj4XQu0.getServiceConnection();
        // Both checks run before getAppInfo, so a call from the wrong thread or before
        // initialization stops before any remote work is queued.
        connection.checkOnWorkerThread();
        connection.checkInitialized();
        zzq appInfo = connection.getAppInfo(false);
        connection.runWhenConnected(new RemoteCallTask(connection, appInfo, task));
    }
}
