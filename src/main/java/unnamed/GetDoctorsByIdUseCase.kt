package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel

/**
 * The doctors with the given ids, for the patient's type: the doctors list's first page narrowed to those ids (offline visits,
 * not only online doctors), as the operation's doctors screen loads the referral's surgeons.
 */
class GetDoctorsByIdUseCase(private val doctorsRepository: AppointmentSlotsRepository2) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(doctorIds: List<Long>, patientType: PatientType): Single<List<DoctorModel>> =
        SingleMap(
            doctorsRepository.getSlotsByPage(0, patientType, false, AppointmentCategoryTypeModel.OFFLINE, doctorIds) as Single<DoctorsListModel>
        ) { page -> page.doctors }
}
