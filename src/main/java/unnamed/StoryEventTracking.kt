/*
 * Gives callers a single static call that logs a story analytics event through the tracker's
 * extension function.
 */
package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import unnamed.AppHelpers2.Companion.logStoryAnalyticEvent

/** Sends a story action's analytics event. */
object StoryEventTracking {
    fun track(eventTracker: EventTracker, event: StoryAnalyticEvent) = eventTracker.logStoryAnalyticEvent(event)
}
