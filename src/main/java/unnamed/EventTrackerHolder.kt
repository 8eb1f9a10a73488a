/*
 * View model whose only added member is the SessionService passed in.
 */
package unnamed

class EventTrackerHolder(
    val eventTracker: SessionService
) : DisposableViewModel()
