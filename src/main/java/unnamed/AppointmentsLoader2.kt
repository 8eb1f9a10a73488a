/*
 * Defines two asynchronous lookups of appointment type metadata, each emitting one list through a
 * Single for a given patient type, optional sub-patient id and category.
 */
package unnamed

import io.reactivex.Single

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.domain.common.patientType.PatientType

interface AppointmentsLoader2 {
    /**
     * Always scoped by a hospital id, which cannot be null here.
     */
    fun loadAppointments(
        hospitalId: String, patientType: PatientType,
        subPatientId: Long?, categoryType: AppointmentCategoryTypeModel
    ): Single<List<AppointmentTypeMetadata>>

    /**
     * Narrows the lookup to one doctor; unlike the method above, the hospital id may be null.
     */
    fun loadAppointmentsByDoctor(
        hospitalId: String?, doctorId: String, patientType: PatientType,
        subPatientId: Long?, categoryType: AppointmentCategoryTypeModel
    ): Single<List<AppointmentTypeMetadata>>
}
