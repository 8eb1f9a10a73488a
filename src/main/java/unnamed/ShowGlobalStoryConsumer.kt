package unnamed

import io.reactivex.Observable

/**
 * showGlobalStoryConsumer of the home screen: supplies the global story events to show.
 */
interface ShowGlobalStoryConsumer {

    fun provide(): Observable<ShowGlobalStoryEvent>
}
