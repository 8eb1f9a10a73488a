/*
 * Turns each invoke() into one event on a PublishProcessor after a log call; provide() wraps that
 * same processor for subscribers.
 */
package unnamed

import io.reactivex.processors.PublishProcessor
import timber.log.Timber

internal class SignalRelay : SignalEmitter, SignalStreamProvider {
    val events = PublishProcessor.create<vpNMoPN3utld>()

    override fun invoke() {
        Timber.iIilfuZaFlSg5L1puZ()

        events.onNext(vpNMoPN3utld)
    }

    override fun provide(): rp7wg3gvNYoYLfxWFrDDye<vpNMoPN3utld> =
        rp7wg3gvNYoYLfxWFrDDye(events)
}
