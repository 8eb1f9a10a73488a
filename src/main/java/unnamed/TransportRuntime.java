/*
 * Entry point of the transport runtime. initialize builds the shared component once per process
 * with double-checked locking, and getInstance then obtains the runtime from that component's
 * provider, so initialize must run first. Building a runtime submits a startup task to the
 * executor holder's runner. newTransport builds a transport for a destination with the supported
 * encodings and a context on the "cct" backend carrying the destination's extras.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class TransportRuntime implements Tag {
    /**
     * Volatile so the double-checked read in initialize and getInstance sees a fully built
     * component.
     */
    public static volatile TransportComponent component;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final SchedulerConfig config;
    public final Uploader uploader;

    public TransportRuntime(TimeSource eventClock, TimeSource uptimeClock, SchedulerConfig config,
            Uploader uploader, ExecutorHolder executorHolder) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.uploader = uploader;
        // Throws before any task is submitted if the executor holder is null.
        executorHolder.getClass();
        TaskRunnable task = new TaskRunnable(0, executorHolder);
        executorHolder.runner.execute(task);
    }

    public static void initialize(Context context) {
        // The check outside the lock avoids locking once set; the check inside stops two racing
        // threads from both building it.
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    context.getClass();
                    // Only the first context ever passed is used; later calls are ignored.
                    component = new TransportComponent(context);
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        TransportComponent transportComponent = component;
        if (transportComponent == null) {
            // getInstance called before initialize fails here.
            throw new IllegalStateException("Not initialized!");
        }
        return transportComponent.runtimeProvider.get();
    }

    public final Transport newTransport(Destination f) {
        Set set;
        // Proto destinations offer their full set of proto encodings, read-only; any other
        // destination gets only "proto".
        if (f instanceof ProtoDestination) {
            f.getClass();
            set = Collections.unmodifiableSet(Destination.PROTO_ENCODINGS);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        TransportContext.Builder builder = EventTracker.builder();
        f.getClass();
        builder.setBackend("cct");
        builder.extras = f.getExtras();
        TransportContext build = builder.build();
        return new Transport(set, build, this);
    }
}
