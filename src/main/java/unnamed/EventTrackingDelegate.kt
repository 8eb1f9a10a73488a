/*
 * Binds a SessionService to a DisposableViewModel subclass and adds no behaviour of its own.
 */
package unnamed

class EventTrackingDelegate(val eventTracker: SessionService) : DisposableViewModel()
