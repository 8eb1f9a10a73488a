package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.departments.api.services.DepartmentApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.departments.model.DepartmentModel

/**
 * The departments repository (DepartmentListProvider builds it): each call asks apiService, maps the
 * response with the list or the single department mapper, then unwraps the Optional into the result.
 */
internal class DepartmentListHolder(
    val apiService: DepartmentApiService,
    val responseMapper: DepartmentListConverter,
    val singleResponseMapper: DepartmentResponseMapper
) : DepartmentScheduleApi {

    override fun getDepartments(): SingleFlatMap<*, *> =
        apiService.getDepartments(DEPARTMENTS_LIMIT)
            .map { responseMapper.adaptResponse(it) }
            .flatMap(ResultFlatMapper) as SingleFlatMap<*, *>

    override fun getDepartmentById(departmentId: Long): SingleFlatMap<*, *> =
        apiService.getDepartmentById(departmentId)
            .map(singleResponseMapper)
            .flatMap(ResultFlatMapper) as SingleFlatMap<*, *>

    override fun loadDoctorSchedules(
        categoryType: AppointmentCategoryTypeModel,
        clinicId: Long?,
        selectedSpecialty: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
    ): SingleFlatMap<*, *> = loadForAppointment(clinicId, selectedSpecialty, patientType, appointmentType, categoryType, false)

    @Suppress("UNCHECKED_CAST")
    override fun fetch(
        doctorId: Long?,
        category: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
        mode: AppointmentCategoryTypeModel,
    ): Single<List<DepartmentModel>> =
        loadForAppointment(doctorId, category, patientType, appointmentType, mode, true) as Single<List<DepartmentModel>>

    // A null doctor or speciality is left out of the query.
    private fun loadForAppointment(
        doctorId: Long?,
        speciality: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
        mode: AppointmentCategoryTypeModel,
        discountInfoEnabled: Boolean
    ): SingleFlatMap<*, *> =
        apiService.getDepartmentsForAppointment(
            patientType.name, doctorId?.let { arrayOf(it) }, speciality?.let { arrayOf<String?>(it) },
            appointmentType.title, appointmentType.detail, mode, discountInfoEnabled
        )
            .map { responseMapper.adaptResponse(it) }
            .flatMap(ResultFlatMapper) as SingleFlatMap<*, *>

    companion object {
        // The page size of the full list is lost; one large page takes every clinic at once.
        const val DEPARTMENTS_LIMIT = 1000
    }
}
