package unnamed

import io.reactivex.processors.PublishProcessor

/**
 * The chat events (socket events of the doctor chats) as a stream that view models subscribe to.
 */
interface ChatEventBusConsumer {

    fun getEvents(): PublishProcessor<AbstractPlaceholder>
}
