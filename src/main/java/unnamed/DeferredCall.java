/*
 * Holds an event logger and one event's name, tag, payload and timestamp, all fixed at
 * construction, so the logging call can be queued and run later as a Runnable.
 */
package unnamed;

/**
 * Passes the captured event to the event logger when run.
 */
public final class DeferredCall implements Runnable {
    public final EventLogger target;
    public final String name;
    public final String tag;
    public final Object payload;
    public final long timestamp;

    public DeferredCall(final EventLogger target, final String name, final String tag, final Object payload, final long timestamp) {
        this.target = target;
        this.name = name;
        this.tag = tag;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final EventLogger target = this.target;
        final String name = this.name;
        final String tag = this.tag;
        final Object payload = this.payload;
        final long timestamp = this.timestamp;
        // logEvent takes its arguments in a different order than the constructor: timestamp first,
        // then payload, name and tag.
        target.logEvent(timestamp, payload, name, tag);
    }
}
