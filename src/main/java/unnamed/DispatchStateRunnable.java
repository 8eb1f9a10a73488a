/*
 * Runnable that hands a stored flag to EventLogger.logState when run, so the call can be posted to
 * another thread.
 */
package unnamed;

public final class DispatchStateRunnable implements Runnable {
    public final EventLogger target;
    public final Boolean enabled;

    public DispatchStateRunnable(EventLogger eventLogger, Boolean bool) {
        this.target = eventLogger;
        this.enabled = bool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.logState(this.enabled, true);
    }
}
