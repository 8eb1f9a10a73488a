/*
 * Subclasses BaseViewModel and only holds an EventTracker, adding no behaviour.
 */
package unnamed

class EventTrackingViewModel2(
    val eventTracker: EventTracker
) : BaseViewModel()
