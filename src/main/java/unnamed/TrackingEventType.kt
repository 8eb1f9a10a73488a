/*
 * Closed set of tracking events, each carrying its fixed eventName string.
 */
package unnamed

sealed class TrackingEventType (val eventName: String) {
        object Viewed: TrackingEventType("VIEWED")
        object Clicked: TrackingEventType("CLICKED")
        object Closed: TrackingEventType("CLOSED")
}
