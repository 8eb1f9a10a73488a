/*
 * Doctor cell data; count returns its layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.doctors.model.DoctorModel

data class DoctorCell(
    val name: String,
    val doctorId: Long,
    val photoUrl: String,
    val model: DoctorModel,
    val specialitiesText: String
) : ValueProvider<Any> {
    /**
     * The provided value is doctorId, boxed as Any.
     */
    override fun provideValue(): Any = doctorId
    override fun count(): Int = R.layout.cell_doctor
}
