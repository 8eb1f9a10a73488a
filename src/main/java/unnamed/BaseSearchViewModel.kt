package unnamed

import io.reactivex.subjects.BehaviorSubject

/**
 * Base of the medical-service search screens. loadStateSubject carries the load state of the
 * service list: Empty when a load starts, then Success with the list, or Failure with the text
 * errorFormatter gives for the error.
 */
abstract class BaseSearchViewModel(
    searchStateProvider: ProviderOfSearchState?,
    schedulers: AppointmentSourceProvider?,
    @JvmField val errorFormatter: ExceptionMessageMapper?,
    searchParams: AppointmentSearchParams?
) : DisposableViewModel() {

    @JvmField
    val loadStateSubject: BehaviorSubject<LoadState3> = BehaviorSubject.create()
}
