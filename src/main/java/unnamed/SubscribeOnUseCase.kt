package unnamed

import io.reactivex.internal.operators.observable.ObservableSubscribeOn

class SubscribeOnUseCase(
    val repository: StateRepository,
    val scheduler: AppointmentSourceProvider,
) : AbstractResponseMapper() {

    /**
     * Emits only Deleted states. The subscription happens on the scheduler from getReferralSource.
     */
    fun observeDeleted(): ObservableSubscribeOn<*> =
        repository.observe()
            .filter(KClassPredicate(DeletionState.Deleted::class))
            .subscribeOn(scheduler.getReferralSource()) as ObservableSubscribeOn<*>
}
