/*
 * Adapter item for the clinic block of an appointment detail list, carrying the clinic's name,
 * address and subway stations.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.departments.model.SubwayModel

data class AppointmentDetailClinicCell(val clinicId: Long, val clinicName: String, val clinicAddress: String, val subways: List<SubwayModel>) : AdapterItem {
    /**
     * This id is built from clinicId, so 42 gives clinic_details_42, and provideValue returns it.
     */
    val stableId = "clinic_details_$clinicId"
    val layoutId: Int = R.layout.cell_appointment_detail_clinic

    override fun count() = layoutId

    override fun provideValue(): Any = stableId
}
