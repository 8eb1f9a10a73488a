/*
 * Supplies diagnostics-specific subheader texts for services and doctors to the shared
 * medical-service search cell builder. It reads both texts from string resources through the
 * injected ResourceProvider. Each call fetches the resource again instead of caching it.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.services.common.view.adapter.BaseMedicalServiceSearchCellsBuilder

class DiagnosticsSearchCellsBuilder(val resourceProvider: ResourceProvider) :
    BaseMedicalServiceSearchCellsBuilder() {
    override fun getServicesSubheaderText(): String {
        return resourceProvider.getString(R.string.diagnostics_search_group_title)
    }

    override fun getDoctorsSubheaderText(): String {
        return resourceProvider.getString(R.string.diagnostics_search_doctors_title)
    }
}
