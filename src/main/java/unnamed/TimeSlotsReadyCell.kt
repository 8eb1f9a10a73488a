/*
 * Immutable cell data for ready time slots: the slots, schedule, appointment type and duration,
 * clinic with subways, and optional price and discount.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.SubwayModel

data class TimeSlotsReadyCell(
    val timeSlots: List<TimeSlotData>,
    val scheduleId: Long,
    val appointmentTypeId: Long,
    val appointmentDuration: Long,
    val clinicId: Long,
    val clinicName: String,
    val subways: List<SubwayModel>,
    val price: String?,
    val discountInfo: AppointmentDiscountInfo?
) : Countable {
    /**
     * Returns the layout resource id for this cell, not a numeric count.
     */
    override fun count() = R.layout.cell_time_choose_slots_ready
}
