/*
 * Pushes each event given to onResult into a PublishProcessor exposed by getEvents, so subscribers
 * see only events emitted after they subscribe.
 */
package unnamed

import io.reactivex.processors.PublishProcessor

class EventRelay : ChatEventBusConsumer,
    ChatEventBus {

    private val events = PublishProcessor.create<AbstractPlaceholder>()

    override fun onResult(event: AbstractPlaceholder) {
        events.onNext(event)
    }

    override fun getEvents(): PublishProcessor<AbstractPlaceholder> = events
}
