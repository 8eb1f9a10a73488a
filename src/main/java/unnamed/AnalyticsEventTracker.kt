package unnamed

/**
 * The analytics tracker that ScandinaviaApp initializes; AnalyticsEventTrackerImpl implements it.
 */
interface AnalyticsEventTracker : SessionService
