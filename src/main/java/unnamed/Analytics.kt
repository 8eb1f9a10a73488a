package unnamed

/**
 * A screen's analytics: the event tracker its events go to (the graph's event tracker).
 */
class Analytics(@JvmField val tracker: EventTracker)
