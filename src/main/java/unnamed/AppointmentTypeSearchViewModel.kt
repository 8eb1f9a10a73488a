/*
 * Forwards a paged search screen's actions and data to a search delegate and adds a loading flag
 * from a toolbar controller. Init, retry, loadMore, refresh, the result list, the loading state,
 * the schedule and the query input all pass through to the delegate. At construction the
 * controller is attached to this view model, and its find-button flag is exposed as isLoading.
 * Clearing, from either clearDelegate or onCleared, calls the delegate's onCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.PagedSearchContract as AppointmentTypeSearchContract
import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class AppointmentTypeSearchViewModel(
    searchDelegate: SearchAppointmentTypeDelegate,
    val analyticsTracker: EventTracker,
    toolbarConfigurationDelegate: FindButtonFlagController,
) : DisposableViewModel(), AppointmentTypeSearchContract {

    /**
     * The constructor argument is stored under the general paged delegate type, so only that
     * type's members are reached here.
     */
    private val searchDelegate: PagedSearchViewModelDelegate = searchDelegate

    /**
     * The cast checks only that the flag is a LiveData; its Boolean element type is not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val isLoading: LiveData<Boolean> = toolbarConfigurationDelegate.findButtonEnabled as LiveData<Boolean>

    init {
        toolbarConfigurationDelegate.attach(this)
    }

    fun clearDelegate() {
        searchDelegate.onCleared()
    }

    override fun retry() {
        searchDelegate.retry()
    }

    fun init() {
        searchDelegate.init()
    }

    override fun onCleared() {
        // The delegate is cleared before the base class clears its own resources.
        searchDelegate.onCleared()
        super.onCleared()
    }

    override val schedule get() = searchDelegate.schedule

    override val loadingState get() = searchDelegate.loadingState

    /**
     * Exposes the delegate's query input under this contract name.
     */
    override val doctorIds: StateHolder3<String> get() {
        return searchDelegate.queryInput
    }

    override fun loadMore() = searchDelegate.loadMore()

    override fun refresh() = searchDelegate.refresh()

    override val result: LiveData<List<Countable>>
        get() = searchDelegate.result

}
