/*
 * A BaseViewModel subclass holding an EventTracker as a public property.
 */
package unnamed

class EventTrackerHandler(
    val eventTracker: EventTracker,
) : BaseViewModel()
