package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The event bus that the FormatHelper module provides (SwitchProvider2 kind 0); the home screen
 * reads the global stories to show from it (showGlobalStoryConsumer).
 */
class BufferedPublisher : ShowGlobalStoryConsumer {

    private val events = PublishSubject.create<ShowGlobalStoryEvent>()

    override fun provide(): Observable<ShowGlobalStoryEvent> = events
}
