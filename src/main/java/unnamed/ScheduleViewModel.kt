/*
 * Loads accounts once at construction and exposes them as TestAccountCell items through doctors.
 * The state first holds an empty list, then the mapped accounts once the background call finishes;
 * an error is only logged, so the empty list stays.
 */
package unnamed

import unnamed.Single
import timber.log.Timber

class ScheduleViewModel(
    sourceProvider: AppointmentSourceProvider,
    repository: GetAccountsUseCase,
) : DisposableViewModel() {
    private val doctorsState = StateHolder<List<TestAccountCell>>(null)
    val doctors: StateHolder<List<TestAccountCell>> = doctorsState

    init {
        doctorsState.onNext(emptyList())

        Single.fromCallable { repository.repository.get() }
            .map { accounts -> accounts.map(::TestAccountCell) }
            .subscribeOn(sourceProvider.appointmentSource)
            .observeOn(sourceProvider.referralSource)
            .subscribe(
                { doctors -> doctorsState.onNext(doctors) },
                { t -> Timber.e(t) },
            )
            .untilCleared()
    }
}
