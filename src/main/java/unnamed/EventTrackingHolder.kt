/*
 * View model that only holds the given SessionService as eventTracker.
 */
package unnamed

class EventTrackingHolder(
   val eventTracker : SessionService
) : DisposableViewModel()
