/*
 * View model for the doctor search screen that passes every search contract member on to the
 * injected delegate. It only adds toolbar visibility, taken from the find-button controller it
 * attaches itself to, and forwards clearing to the delegate.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.PagedSearchContract as DoctorSearchContract
import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate
import ru.syrivel.lk.common.search.common.FindButtonFlagController

class DoctorSearchViewModel(
    val sessionService: SessionService,
    val delegate: DoctorsSearchViewModelDelegate,
    toolbarConfigurationDelegate: FindButtonFlagController
) : DisposableViewModel(), DoctorSearchContract {

    /**
     * Unchecked cast: the controller's find-button value must hold Booleans or observers fail at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val toolbarVisible: LiveData<Boolean> = toolbarConfigurationDelegate.findButtonEnabled as LiveData<Boolean>

    init {
        toolbarConfigurationDelegate.attach(this)
    }

    override val result: LiveData<List<Countable>> get() = delegate.result

    override fun retry() = delegate.retry()

    override fun refresh() = delegate.refresh()

    override val loadingState: LiveData<SummaryItemKind> get() = delegate.loadingState

    override fun loadMore() = delegate.loadMore()

    override val schedule get() = delegate.schedule

    /**
     * The contract's doctorIds is served by the delegate's queryInput.
     */
    override val doctorIds get() = delegate.queryInput

    /**
     * The delegate is cleared before the base class releases its own resources.
     */
    public override fun onCleared() {
        delegate.onCleared()
        super.onCleared()
    }
}
