package unnamed

// An analytics event sent through either tracker, under the names the screens call it by (their
// other names are import aliases of these).

/** SessionService's event call (setListener). */
fun SessionService.track(event: AnalyticsEvent) = setListener(event)

/** EventTracker's event call (track). */
fun EventTracker.trackEvent(event: AnalyticsEvent) = track(event)
