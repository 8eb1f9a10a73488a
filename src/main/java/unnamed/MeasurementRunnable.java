/*
 * Runnable that tells a measurement callback whether the service's app context is enabled. The
 * answer is sent through that context's clock source.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback callback;

    public MeasurementRunnable(final AppMeasurementDynamiteService service, final MeasurementCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final AppMeasurementDynamiteService service = this.service;
        final ClockSource clockSource = service.iWxGtQnFK3Ejj4XQu0.clockSource;
        // Checks that the clock source is initialized before anything is sent through it.
        AppContext2.checkInitialized(clockSource);
        final MeasurementCallback callback = this.callback;
        final AppContext2 appContext = service.iWxGtQnFK3Ejj4XQu0;
        // An unset enabled value is reported as false.
        clockSource.sendBooleanResult(callback, appContext.enabled != null && appContext.enabled);
    }
}
