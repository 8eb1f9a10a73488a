/*
 * Declares lookups of appointment slots by name, page, clinic id or doctor id, plus a doctor
 * description by id, each returned as a wildcard-typed RxJava Single operator. Every slot query
 * takes a PatientType and a lowerDate flag. The category filter is required only in getSlotsByName
 * and is nullable in the other queries.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

interface AppointmentSlotsRepository2 {
    fun getSlotsByName(name: String?, patientType: PatientType, lowerDate: Boolean, defaultFilter: AppointmentCategoryTypeModel): io.reactivex.internal.operators.single.SingleMap<*, *>
    /**
     * cachedPages is passed alongside the page number as an untyped list.
     */
    fun getSlotsByPage(page: Int, patientType: PatientType, lowerDate: Boolean, searchQuery: AppointmentCategoryTypeModel?, cachedPages: List<*>): SingleFlatMap<*, *>
    fun getDoctorDescription(doctorId: Long): SingleFlatMap<*, *>
    fun getSlotsByNameAndType(name: String?, patientType: PatientType, lowerDate: Boolean, defaultFilter: AppointmentCategoryTypeModel?): SingleFlatMap<*, *>
    fun getSlotsByClinicId(clinicId: Long?, defaultFilter: AppointmentCategoryTypeModel?, patientType: PatientType, lowerDate: Boolean): SingleFlatMap<*, *>
    fun getSlotsByDoctorId(doctorId: Long?, defaultFilter: AppointmentCategoryTypeModel?, patientType: PatientType, lowerDate: Boolean): SingleFlatMap<*, *>
}
