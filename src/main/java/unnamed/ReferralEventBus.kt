package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The referral event bus: the referral detail screen produces on it (ReferralEventBusProducer: referralEventBusProducer),
 * the referrals list and the dashboard observe it (StateRepository, through SubscribeOnUseCase).
 */
class ReferralEventBus : ReferralEventBusProducer, StateRepository {

    private val events = PublishSubject.create<DeletionState>()

    override fun onResult(model: DeletionState.Deleted) {
        events.onNext(model)
    }

    override fun observe(): Observable<DeletionState> = events
}
