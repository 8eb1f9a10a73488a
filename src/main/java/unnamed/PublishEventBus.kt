/*
 * Routes posted events through a hot PublishProcessor, so observers receive only events posted
 * after they subscribe.
 */
package unnamed

import io.reactivex.processors.PublishProcessor

class PublishEventBus : EventBus {
    val processor: PublishProcessor<BusEvent> = PublishProcessor.create()

    override fun observe(): EventFlowable<BusEvent> = EventFlowable(processor)

    override fun post(event: BusEvent.Posted) {
        processor.onNext(event)
    }
}
