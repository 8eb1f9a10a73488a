/*
 * Declares three ways to fetch appointments: by page, by an Int speciality plus a string category,
 * or by a Long speciality. Each also takes a patient type and a category model, and returns an
 * RxJava SingleFlatMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

interface AppointmentsLoader {
    fun loadAppointments(page: Int, patientTypeId: PatientType, category: AppointmentCategoryTypeModel): SingleFlatMap<*, *>
    fun loadAppointmentsByCategory(
        speciality: Int,
        patientType: PatientType,
        category1: String,
        category: AppointmentCategoryTypeModel
    ): SingleFlatMap<*, *>
    fun loadAppointmentsById(
        speciality: Long,
        patientType: PatientType,
        category: AppointmentCategoryTypeModel
    ): SingleFlatMap<*, *>
}
