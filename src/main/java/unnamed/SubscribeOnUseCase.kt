/*
 * Exposes the repository's deletion events, subscribing to the source on the provider's referral
 * scheduler.
 */
package unnamed

import io.reactivex.internal.operators.observable.ObservableSubscribeOn

class SubscribeOnUseCase(
    val repository: StateRepository,
    val scheduler: AppointmentSourceProvider,
) : DisposableDelegate() {

    /**
     * Emits only Deleted states and drops all other states.
     */
    fun observeDeleted(): ObservableSubscribeOn<*> =
        repository.observe()
            .ofType(DeletionState.Deleted::class.java)
            .subscribeOn(scheduler.referralSource) as ObservableSubscribeOn<*>
}
