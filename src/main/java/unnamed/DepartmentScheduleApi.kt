/*
 * Declares department and schedule queries as Rx results: listing departments, finding one by id,
 * loading doctor schedules for given filters, and fetching the departments where an appointment
 * can be booked.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.departments.model.DepartmentModel

interface DepartmentScheduleApi {
    /**
     * The type arguments are star-projected, so callers get no element type from this signature.
     */
    fun getDepartments(): SingleFlatMap<*, *>

    /**
     * Returns the same star-projected type as getDepartments.
     */
    fun getDepartmentById(departmentId: Long): SingleFlatMap<*, *>

    /**
     * Only clinicId and selectedSpecialty are nullable; the category, patient and appointment
     * types are always required.
     */
    fun loadDoctorSchedules(
        categoryType: AppointmentCategoryTypeModel,
        clinicId: Long?,
        selectedSpecialty: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
    ): SingleFlatMap<*, *>

    /**
     * The departments where the appointment can be booked (the schedule/clinics query of
     * DepartmentApiService.getDepartmentsForAppointment); doctorId and category may be null.
     */
    fun fetch(
        doctorId: Long?,
        category: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
        mode: AppointmentCategoryTypeModel,
    ): Single<List<DepartmentModel>>
}
