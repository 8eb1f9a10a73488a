/*
 * Runnable that stores a session timeout duration in the analytics target's preferences and then
 * logs the new value, checking that the target and the logger are initialized before each is used.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {

    public final EventLogger eventLogger;

    public final long timeoutDuration;

    public SessionTimeoutTask(EventLogger eventLogger, long timeoutDuration) {
        this.eventLogger = eventLogger;
        this.timeoutDuration = timeoutDuration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventLogger eventLogger = this.eventLogger;
        AnalyticsApp.checkInitialized(eventLogger.service.target);
        eventLogger.service.target.preferences.setValue(this.timeoutDuration);
        AnalyticsApp.checkLoggerInitialized(eventLogger.service.logger);
        eventLogger.service.logger.logChannel.log("Session timeout duration set", Long.valueOf(this.timeoutDuration));
    }
}
