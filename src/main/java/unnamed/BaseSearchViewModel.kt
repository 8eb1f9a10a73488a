package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject

/**
 * Base of the medical-service search screens. The paged search (query, results, paging) is
 * forwarded to searchStateProvider. loadStateSubject carries the load state of one doctor's
 * service list: Empty when a load starts, then Success with the list, or Failure with the text
 * errorFormatter gives for the error; state shows it to the screen.
 */
abstract class BaseSearchViewModel(
    searchStateProvider: ProviderOfSearchState?,
    schedulers: AppointmentSourceProvider?,
    @JvmField val errorFormatter: ExceptionMessageMapper?,
    searchParams: AppointmentSearchParams?
) : DisposableViewModel(), PagedSearchContract {

    private val searchDelegate: ProviderOfSearchState = requireNotNull(searchStateProvider)

    val schedulers: AppointmentSourceProvider = requireNotNull(schedulers)

    val searchParams: AppointmentSearchParams = requireNotNull(searchParams)

    @JvmField
    val loadStateSubject: BehaviorSubject<DoctorServicesState> = BehaviorSubject.create()

    private val stateData = MutableLiveData<DoctorServicesState>()

    val state: LiveData<DoctorServicesState> get() = stateData

    init {
        untilCleared(loadStateSubject.subscribe { stateData.value = it })
    }

    fun retryAfterError() = searchDelegate.retryAfterError()

    final override val schedule: LiveData<Unit?> get() = searchDelegate.schedule
    final override val loadingState get() = searchDelegate.loadingState
    final override val doctorIds get() = searchDelegate.doctorIds
    final override val result get() = searchDelegate.result
    final override fun loadMore() = searchDelegate.loadMore()
    final override fun refresh() = searchDelegate.refresh()
    final override fun retry() = searchDelegate.retry()

    final override fun onCleared() {
        // The delegate is disposed before this view model's own subscriptions.
        searchDelegate.onCleared()
        super.onCleared()
    }
}
