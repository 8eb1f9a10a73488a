/*
 * Applies a recorded resume time to a screen session on the worker thread. It may restart the
 * session's timing state, then drops any pending timeout callback, clears the stored session flag
 * and refreshes the activity tracker if its source is active.
 */
package unnamed;

/**
 * Handles an activity resume at the given time.
 */
public final class ResumeTask implements Runnable {
    public final ScreenSession presenter;
    public final long resumedAt;

    public ResumeTask(final ScreenSession presenter, final long j) {
        this.presenter = presenter;
        this.resumedAt = j;
    }

    @Override
    public final void run() {
        final ScreenSession presenter = this.presenter;
        presenter.checkOnWorker();
        presenter.checkInitialized();
        final AnalyticsApp app = presenter.app;
        final ErrorLogger logger = app.logger;
        AnalyticsApp.ensureInitialized(logger);
        logger.verbose.log("Activity resumed, time", this.resumedAt);
        resetState:
        {
            // The reset runs when the config is enabled, or otherwise only when the stored session
            // flag is set. The flag is read here before it is cleared further down, so this order
            // matters: reversing it would skip the reset whenever the config is disabled.
            if (!app.config.isEnabled()) {
                AnalyticsApp.ensureRegistered(app.preferences);
                if (!app.preferences.sessionFlag.get()) {
                    break resetState;
                }
            }
            final ScreenSessionState sessionState = presenter.sessionState;
            sessionState.owner.verifyWorker();
            sessionState.delayedTask.cancel();
            // Both startedAt and lastResumedAt get the same resume time, so the session timing
            // restarts from this moment after the delayed task is cancelled.
            sessionState.startedAt = this.resumedAt;
            sessionState.lastResumedAt = this.resumedAt;
        }
        final CachedProviderReader reader = presenter.providerReader;
        final ScreenSession session = (ScreenSession)reader.key;
        session.checkOnWorker();
        final TimeoutRunnable callback = (TimeoutRunnable)reader.callback;
        // A null callback means no timeout was scheduled, so there is nothing to remove from the
        // handler.
        if (callback != null) {
            session.handler.removeCallbacks(callback);
        }
        final AppPreferences preferences = session.app.preferences;
        AnalyticsApp.ensureRegistered(preferences);
        preferences.sessionFlag.set(false);
        final ActivityTracker tracker = presenter.activityTracker;
        tracker.source.checkWorker();
        final TrackerSource source = tracker.source;
        // If the owner is not active, the tracker is left untouched.
        if (!source.owner.isActive()) {
            return;
        }
        source.owner.clock.getClass();
        tracker.update(System.currentTimeMillis(), false);
    }
}
