package unnamed

import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Each loader calls the doctors API, maps the response through resultMapper, then unwraps the
 * mapped page of medical services. The online flag follows the category.
 */
class DoctorsSlotSearch(private val doctorsApi: DoctorsApiService,
                        private val resultMapper: AppointmentScheduleMapper) : AppointmentsLoader {

    override fun loadAppointments(page: Int,
                                  patientType: PatientType,
                                  mode: AppointmentCategoryTypeModel) = doctorsApi
            .getDoctorSpecialities(page = page, doctorType = patientType.name, online = mode == AppointmentCategoryTypeModel.ONLINE, mode = mode)
            .map { resultMapper.adaptResponse(it) }
            .flatMap(OptionalMedicalServiceMapper) as SingleFlatMap<*, *>

    /**
     * The services of one doctor.
     */
    override fun loadAppointmentsById(doctorId: Long,
                                      patientType: PatientType,
                                      mode: AppointmentCategoryTypeModel) = doctorsApi
            .getDoctorSpecialities(doctorId = doctorId, doctorType = patientType.name, online = mode == AppointmentCategoryTypeModel.ONLINE, mode = mode)
            .map { resultMapper.adaptResponse(it) }
            .flatMap(OptionalMedicalServiceMapper) as SingleFlatMap<*, *>

    /**
     * Only this loader takes a search text: one page of the services found by it, from the
     * search endpoint.
     */
    override fun loadAppointmentsByCategory(page: Int,
                                            patientType: PatientType,
                                            searchText: String,
                                            mode: AppointmentCategoryTypeModel) = doctorsApi
            .searchForDoctorsSpecialities(page, searchText, patientType.name, online = mode == AppointmentCategoryTypeModel.ONLINE, mode = mode)
            .map { resultMapper.adaptResponse(it) }
            .flatMap(OptionalMedicalServiceMapper) as SingleFlatMap<*, *>
}
