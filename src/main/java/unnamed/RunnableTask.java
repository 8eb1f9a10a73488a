/*
 * Defers one screen-tracking call: the manager, both records, timeout and retry flag are fixed
 * when built and used when run.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final ScreenTrackingManager manager;
    public final TimedRecord currentScreen;
    public final TimedRecord options;
    public final long timeoutMillis;
    public final boolean retryOnFailure;

    public RunnableTask(ScreenTrackingManager manager, TimedRecord currentScreen, TimedRecord options, long timeoutMillis, boolean retryOnFailure) {
        this.manager = manager;
        this.currentScreen = currentScreen;
        this.options = options;
        this.timeoutMillis = timeoutMillis;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void run() {
        // The values are the ones captured at construction, not current ones; the last argument is
        // always null.
        this.manager.trackScreenChange(this.currentScreen, this.options, this.timeoutMillis, this.retryOnFailure, null);
    }
}
