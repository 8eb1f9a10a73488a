package unnamed

/**
 * Marketing attribution: hands the analytics tracker to the AppsFlyer conversion listener
 * (InstallSourceTracker), which reports install sources through it.
 */
class MarketingTrackerAppsFlyer(private val conversionListener: InstallSourceTracker) {

    fun initialize(tracker: AnalyticsEventTracker) {
        conversionListener.onTableFilterChanged(tracker)
    }
}
