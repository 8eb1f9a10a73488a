/*
 * Sends one conditional user property from a dispatcher to its event service, built with
 * everything it needs so it can run later on another thread. When the dispatcher has no service,
 * the property is dropped and a discard is reported and logged. When a service exists, the
 * property is dispatched with or without the callback, chosen by the clear flag, and then the
 * dispatcher is told the dispatch has finished.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public final class ConditionalPropertyTask implements Runnable {

    public final ActivityDispatcher context;
    public final zzq userProperty;
    public final boolean clearFlag;
    public final zzac callback;

    public ConditionalPropertyTask(ActivityDispatcher context, zzq userProperty, boolean clearFlag, zzac callback) {
        this.context = context;
        this.userProperty = userProperty;
        this.clearFlag = clearFlag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ActivityDispatcher dispatcherContext = this.context;
        EventService eventService = dispatcherContext.eventService;

        // A missing service is not retried; the data is discarded here and the task ends.
        if (eventService == null) {
            ErrorLogger logger = this.context.holder.logger;
            AnalyticsApp.reportDiscard(logger);
            Logger log = logger.log;
            log.info("Discarding data. Failed to send conditional user property to service");
        } else {
            zzac callbackWrapper;
            zzq property = this.userProperty;
            // The property must be present before dispatch; a null throws here, before anything is
            // sent.
            Preconditions.checkNotNull(property);
            // When clearFlag is true, the call gets no callback; otherwise it gets the stored one.
            if (this.clearFlag) {
                callbackWrapper = null;
            } else {
                callbackWrapper = this.callback;
            }
            dispatcherContext.dispatchProperty(eventService, callbackWrapper, property);
            // Runs only after a successful hand-off to the service, never on the discard path.
            this.context.finishDispatch();
        }
    }
}
