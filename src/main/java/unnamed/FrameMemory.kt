package unnamed

/**
 * Takes the analytics sink that a listener reports through (MarketingTrackerAppsFlyer hands it to
 * InstallSourceTracker).
 */
interface FrameMemory {
    fun onTableFilterChanged(sink: SessionService)
}
