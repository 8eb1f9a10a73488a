package unnamed

import io.reactivex.Observable

/**
 * The receiving side of the referral event bus: SubscribeOnUseCase observes it for deletions.
 */
interface StateRepository {
    fun observe(): Observable<DeletionState>
}
