/*
 * Holds the data for one doctor-schedule cell: a date with its time slots, the clinic with its
 * location and subways, the appointment duration, and an optional price, type label, specialty and
 * discount info.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.SubwayModel

data class DoctorSchedulesCellData(
    val id: Long,
    val date: DateModel,
    val appointmentTypeId: Long,
    val timeSlots: List<TimeSlotData>,
    val clinicId: Long,
    val clinicName: String,
    val clinicLocation: LocationModel?,
    val subways: List<SubwayModel>,
    val price: BookingPrice?,
    val appointmentDuration: Long,
    val appointmentTypeLabel: String?,
    val selectedDoctorSpeciality: String?,
    val isDifferentClinic: Boolean,
    val discountInfo: AppointmentDiscountInfo?
)
