/*
 * Search view model whose toolbar LiveData is the delegate's own find-button flag, so it is shared
 * rather than copied; the other four arguments go straight to BaseSearchViewModel.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.search.common.FindButtonFlagController

class ToolbarScreen(
    searchStateProvider: ProviderOfSearchState?,
    appointmentSourceProvider: AppointmentSourceProvider?,
    exceptionMessageMapper: ExceptionMessageMapper?,
    searchParams: AppointmentSearchParams?,
    toolbarConfigurationDelegate: FindButtonFlagController
) : BaseSearchViewModel(searchStateProvider, appointmentSourceProvider, exceptionMessageMapper, searchParams) {

    val toolbar: LiveData<Boolean?>

    init {
        toolbar = toolbarConfigurationDelegate.findButtonEnabled
        // Attaching after the assignment means toolbar is already set when the delegate is given
        // this.
        toolbarConfigurationDelegate.attach(this)
    }
}
