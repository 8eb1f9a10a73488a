/*
 * Relays submitted survey events: onResult feeds a PublishProcessor, and item() exposes it as an
 * Observable.
 */
package unnamed

import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.reactivex.processors.PublishProcessor

class SurveyEventBus : CombinedCapability {

    @JvmField
    val processor = PublishProcessor.create<SurveyEvent>()

    override fun item() = ObservableFromPublisher(processor)

    override fun onResult(event: SurveyEvent.Submitted) {
        // Nothing is replayed, so only current subscribers receive the event.
        processor.onNext(event)
    }
}
