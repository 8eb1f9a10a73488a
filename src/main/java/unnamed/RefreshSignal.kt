/*
 * Each onAction call publishes one refresh event, which subscribers receive through the observable
 * wrapper.
 */
package unnamed

import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.reactivex.processors.PublishProcessor

class RefreshSignal : RefreshSource, OnActionListener {
    /**
     * A publish processor keeps no history, so events sent before anyone subscribes are not
     * delivered.
     */
    val signals = PublishProcessor.create<RefreshEvent>()

    override fun onAction() {
        this.signals.onNext(RefreshEvent)
    }

    override fun asObservable(): ObservableFromPublisher<RefreshEvent> {
        return ObservableFromPublisher(this.signals)
    }
}
