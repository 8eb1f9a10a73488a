/*
 * Wraps appointment type metadata as an adapter item that is identified by its label, while
 * count() returns the cell's layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata

data class AppointmentTypeCell(
        val appointmentType: AppointmentTypeMetadata
) : AdapterItem {
    /**
     * Two cells whose metadata has the same label get the same id.
     */
    val itemId = appointmentType.label
    val layoutId = R.layout.cell_appointment_type

    override fun count() = layoutId

    override fun provideValue(): Any = itemId
}
