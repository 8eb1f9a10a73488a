/*
 * Runs the setup work for a user-properties query. It takes the dispatcher from the logger,
 * connects and prepares it, fetches metadata with getService(false), then posts a
 * UserPropertiesRunnable carrying the metadata, the shared reference and the query arguments. The
 * posted runnable gets the metadata fetched here, so getService must come before the post.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
    public final EventLogger logger;
    /**
     * Handed unchanged to the posted runnable; this task itself never reads or writes it.
     */
    public final AtomicReference reference;
    public final String origin;
    public final String name;
    public final boolean flag;

    public UserPropertiesFetchTask(EventLogger internalMeasurementService, AtomicReference atomicReference, String s, String name, boolean flag) {
        logger = internalMeasurementService;
        reference = atomicReference;
        origin = s;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final void run() {
        EventDispatcher eventdispatcher = logger.dispatcherHolder.getDispatcher();
        AtomicReference atomicreference = reference;
        String s = origin;
        String name = this.name;
        boolean flag = this.flag;
        // Both calls come before the metadata is fetched.
        eventdispatcher.connect();
        eventdispatcher.prepare();
        zzq metadata = eventdispatcher.getService(false);
        eventdispatcher.post(new UserPropertiesRunnable(eventdispatcher, atomicreference, s, name, metadata, flag));
    }
}
