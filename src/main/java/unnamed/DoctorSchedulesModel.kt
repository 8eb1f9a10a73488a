/*
 * Immutable model of one schedule entry: a date, its time slots, and the clinic, price, duration
 * and discount details that go with them.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.domain.schedule.model.TimeSlotModel

/**
 * The nullable fields may be absent. Since this is a data class, equals compares every field,
 * including the whole time slot list.
 */
data class DoctorSchedulesModel(
    val id: Long,
    val date: DateModel,
    val appointmentTypeId: Long,
    val timeSlots: List<TimeSlotModel>,
    val clinicId: Long,
    val clinicName: String,
    val clinicLocation: LocationModel?,
    val subways: List<SubwayModel>,
    val price: BookingPrice?,
    val appointmentDuration: Long,
    val appointmentTypeLabel: String?,
    val selectedDoctorSpeciality: String?,
    val discountInfo: AppointmentDiscountInfo?
)
