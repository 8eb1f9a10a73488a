/*
 * Holds a session service, a counter starting at 0, a page starting at 1 and a limit of 5.
 */
package unnamed

class EventTrackingViewModel(
    val eventTracker: SessionService
) : DisposableViewModel() {

    var counter = 0

    val page = ValueWrapper2(1)

    val limit = 5
}
