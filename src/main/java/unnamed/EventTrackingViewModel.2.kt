/*
 * A DisposableViewModel that keeps a private SessionService and declares no other members.
 */
package unnamed

class EventTrackingViewModel(
    private val eventTracker: SessionService,
) : DisposableViewModel()
