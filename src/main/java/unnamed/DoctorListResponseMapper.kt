/*
 * Converts a paginated doctor-list response into a DoctorsListModel, building each doctor through
 * DoctorModel.create. The ErrorBodyConverter is passed up to PairedListBase.
 */
package unnamed

import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class DoctorListResponseMapper(
    converter: ErrorBodyConverter,
    val mapper: DoctorPhotoUrlResolver,
) : PairedListBase<PaginatedResponse, DoctorsListModel, DoctorListResponseMapper.PatientTypeBox>(converter) {

    class PatientTypeBox(val patientType: PatientType)

    /**
     * A missing data list yields no doctors, and doctors whose mapping returns null are dropped.
     * Page and total-page values, which may be null, go through intOrMinusOne.
     */
    override fun mapSuccess(
        source: PaginatedResponse,
        mappingArguments: PatientTypeBox
    ): DoctorsListModel = DoctorsListModel(
        doctors = source.data?.mapNotNull { mapDoctor(it, mappingArguments.patientType) }.orEmpty(),
        currentPage = source.pagination?.page.intOrMinusOne(),
        totalPages = source.pagination?.totalPages.intOrMinusOne()
    )

    /**
     * The third argument comes from mapper.formatTime(doctorId, true) and stays null when the id
     * is missing. Absent adult or child schedules become empty lists.
     */
    fun mapDoctor(doctor: DoctorProfile, doctorType: PatientType): DoctorModel? =
        DoctorModel.create(
            doctor.doctorId,
            doctor.fullName,
            doctor.doctorId?.let { mapper.formatTime(it, true) },
            DoctorSpecialitiesModel(
                doctor.specialityInfo?.schedule?.adult.orEmpty(),
                doctor.specialityInfo?.schedule?.child.orEmpty()
            ),
            doctor.appointmentFeature,
            doctor.doctorDegree,
            doctor.fullExperienceInfo
        )

}
