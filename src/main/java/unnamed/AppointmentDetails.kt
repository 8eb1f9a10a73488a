package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.doctors.model.DoctorModel

/**
 * Описание структуры для хранения информации о записи
 */
class AppointmentDetails(

    val appointmentId: String?,
    val patientName: String?,
    val patientPhone: String?,
    val doctor: DoctorModel,
    val reason: String,
    val status: String,
    val dateTime: DateTimeModel,
    val department: DepartmentModel,
    val price: BookingPrice?,
    val note: String,
    val paymentStatus: String,
    val paymentMethod: String,
    val bookingCode: String,
    val vaccinationInfo: VaccinationInfoModel?,
    val patientEmail: String,
    val discounts: List<AppointmentDiscountInfo>?

)
