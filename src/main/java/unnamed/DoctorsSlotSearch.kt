package unnamed

import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * Each loader calls the doctors API, maps the response through resultMapper, then flattens the
 * mapped model into slots.
 */
class DoctorsSlotSearch(private val doctorsApi: DoctorsApiService,
                        private val resultMapper: AppointmentScheduleMapper) : AppointmentsLoader {

    override fun loadAppointments(clinicId: Long,
                                  patientType: PatientType,
                                  mode: AppointmentCategoryTypeModel) = doctorsApi
            .searchForDoctorsSpecialities(clinicId = clinicId, patientType = patientType.name, serviceCategory = mode)
            .map { resultMapper.map(it) }
            .flatMap(AppointmentScheduleModel::mapToSlots)

    /**
     * Only this loader takes a search text, which it passes to getDoctorSpecialities before
     * mapping to slot state.
     */
    override fun loadAppointmentsById(doctorId: Int,
                                      patientType: PatientType,
                                      searchText: String,
                                      mode: AppointmentCategoryTypeModel) = doctorsApi
            .getDoctorSpecialities(doctorId, searchText, patientType.name, serviceCategory = mode)
            .map { resultMapper.map(it) }
            .flatMap(MixtureMedicalService::mapToSlotState)

    /**
     * Uses the same search endpoint as loadAppointments; only the final flatMap into slots
     * differs.
     */
    override fun loadAppointmentsByCategory(specialityId: Int,
                                            patientType: PatientType,
                                            mode: AppointmentCategoryTypeModel) = doctorsApi
            .searchForDoctorsSpecialities(specialityId, patientType = patientType.name, serviceCategory = mode)
            .map { resultMapper.map(it) }
            .flatMap(MixtureCategoryModel::mapToSlotCategory)
}
