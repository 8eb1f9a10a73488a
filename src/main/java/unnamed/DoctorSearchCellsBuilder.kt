/*
 * Supplies the services and doctors subheader texts for the base search cell builder. Both texts
 * come from string resources through the injected ResourceProvider.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.services.common.view.adapter.BaseMedicalServiceSearchCellsBuilder

class DoctorSearchCellsBuilder(
    private val resources: ResourceProvider
) : BaseMedicalServiceSearchCellsBuilder() {

    override fun getServicesSubheaderText(): String = resources.getString(R.string.cosmetology_search_group_title)

    override fun getDoctorsSubheaderText(): String = resources.getString(R.string.cosmetology_search_doctors_title)

}
