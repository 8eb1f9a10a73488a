package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType

interface DepartmentScheduleApi {
    fun getDepartments(): SingleFlatMap<*, *>

    fun getDepartmentById(departmentId: Long): SingleFlatMap<*, *>

    /**
     * clinicId and selectedSpecialty are nullable and may be omitted; category, patient type and
     * appointment type are always required.
     */
    fun loadDoctorSchedules(
        categoryType: AppointmentCategoryTypeModel,
        clinicId: Long?,
        selectedSpecialty: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
    ): SingleFlatMap<*, *>
}
