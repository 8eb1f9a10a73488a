package unnamed

import io.reactivex.processors.PublishProcessor

class RefreshSignal : RefreshSource, OnActionListener {
    /**
     * A PublishProcessor emits only to current subscribers, so earlier actions are not replayed.
     */
    val signals = PublishProcessor.create<RefreshEvent>()

    override fun onAction() {
        this.signals.YRCqs4nyxZgF(RefreshEvent)
    }

    override fun asObservable(): EhrIdObservable<RefreshEvent> {
        return EhrIdObservable(this.signals)
    }
}
