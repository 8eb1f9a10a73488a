package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController

/**
 * Thin adapter: every contract method forwards to delegate, and toolbar visibility comes from the
 * find-button controller.
 */
class DoctorSearchViewModel(
    val sessionService: SessionService,
    val delegate: DoctorsSearchViewModelDelegate,
    toolbarConfigurationDelegate: FindButtonFlagController
) : DisposableViewModel(), DoctorSearchContract {

    val toolbarVisible: LiveData<Boolean> = toolbarConfigurationDelegate.findButtonEnabled

    init {
        // This runs once per view model instance, during construction.
        toolbarConfigurationDelegate.attach(this)
    }

    override fun getSpecialities(): LiveData<List<Countable>> = delegate.specialities

    override fun retry() = delegate.retry()

    override fun refreshDoctors() = delegate.refreshDoctors()

    override fun getDoctors(): LiveData<SummaryItemKind> = delegate.doctors

    override fun openSearchResults() = delegate.openSearchResults()

    override fun clearSearch() = delegate.clearSearch()

    override fun getSchedule(): ScheduleEvent = delegate.schedule

    override fun getDoctorIds() = delegate.queryInput

    public override fun onCleared() {
        // The delegate is disposed before super.onCleared, so its work stops while this view model
        // still exists.
        delegate.dispose()
        super.onCleared()
    }
}
