/*
 * Search view model that exposes the find-button flag from a controller and attaches itself to
 * that controller during construction.
 */
package unnamed

import ru.syrivel.lk.common.search.common.FindButtonFlagController

class SearchToolbarScreen(
    providerOfSearchState: ProviderOfSearchState,
    appointmentSourceProvider: AppointmentSourceProvider,
    exceptionMessageMapper: ExceptionMessageMapper,
    params: AppointmentSearchParams,
    toolbarConfigurationDelegate: FindButtonFlagController
) : BaseSearchViewModel(
    providerOfSearchState,
    appointmentSourceProvider,
    exceptionMessageMapper,
    params
) {

    val toolbar = toolbarConfigurationDelegate.findButtonEnabled

    init {
        // Runs after the base constructor and the toolbar initializer, so the controller receives
        // an already initialised view model.
        toolbarConfigurationDelegate.attach(this)
    }

}
