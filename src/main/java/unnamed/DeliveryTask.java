/*
 * Runnable that carries out one delivery step through an EventLogger, with all its arguments
 * captured at construction. When run, it tracks the delivery, marks it sent at the stored
 * timestamp and logs it with the retry count, delay and force flag. It then dispatches it with the
 * callback only when the configured delivery flag is enabled.
 */
package unnamed;

public final class DeliveryTask implements Runnable {

    public final EventLogger manager;
    public final DeliveryRequest delivery;
    public final long timestamp;
    public final int retryCount;
    public final long delay;
    public final boolean force;
    public final DeliveryRequest callback;

    public DeliveryTask(
            EventLogger manager,
            DeliveryRequest delivery,
            long timestamp,
            int retryCount,
            long delay,
            boolean force,
            DeliveryRequest callback
    ) {
        this.manager = manager;
        this.delivery = delivery;
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.delay = delay;
        this.force = force;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.track(delivery);
        manager.markSent(timestamp, false);
        EventLogger.logDelivery(manager, delivery, retryCount, delay, true, force);
        com.google.android.gms.internal.measurement.mlrJVTFaKJL.X3Yl47W6qeLqh();
        // The flag is read when the task runs, not when it is created, so its value at run time
        // decides whether dispatch happens.
        if (manager.config.settings.isEnabled(null, Constants.DELIVERY_FLAG)) {
            EventLogger.dispatch(manager, delivery, callback);
        }
    }
}
