package unnamed

import io.reactivex.Observable

/**
 * showGlobalStoryConsumer of the home screen: supplies the global story events to show.
 */
interface ValueProvider2 {

    fun provide(): Observable<ShowGlobalStoryEvent>
}
