package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class AppointmentTypeSearchViewModel(
    searchDelegate: SearchAppointmentTypeDelegate,
    private val eventTracker: EventTracker,
    toolbarConfigurationDelegate: FindButtonFlagController,
) : DisposableViewModel(), AppointmentTypeSearchContract {

    /**
     * Stored as the wider PagedSearchViewModelDelegate type, so only members of that type are
     * reached here.
     */
    private val searchDelegate: PagedSearchViewModelDelegate = searchDelegate

    /**
     * Initializers run in declaration order, so this flag is read before attach in the init block
     * runs.
     */
    val isLoading: LiveData<Boolean> = toolbarConfigurationDelegate.flag

    init {
        // Binds the flag controller to this view model once, at construction.
        toolbarConfigurationDelegate.attach(this)
    }

    override fun clearDelegate() {
        searchDelegate.onCleared()
    }

    override fun retry() {
        searchDelegate.retry()
    }

    override fun init() {
        searchDelegate.init()
    }

    override fun onCleared() {
        // The delegate is cleared before the base teardown runs. clearDelegate calls onCleared,
        // not clear.
        searchDelegate.clear()
        super.onCleared()
    }

    override fun getSchedule() = searchDelegate.retryLiveData

    override fun getLoadingState() = searchDelegate.loadingState

    /**
     * Returns the delegate's query input; no doctor ids are read here.
     */
    override fun getDoctorIds(): StateHolder3<String> {
        return searchDelegate.queryInput
    }

    override fun loadMore() = searchDelegate.loadMore()

    override val results: LiveData<List<Countable>>
        get() = searchDelegate.results

}
