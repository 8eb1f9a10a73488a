/*
 * Immutable doctor card whose provided value is doctorId and whose count() returns the
 * cell_doctor_card layout; data-class equality uses only the constructor fields.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.doctors.model.DoctorModel

data class DoctorCardCell(
    val name: String,
    val doctorId: Long,
    val photoUrl: String,
    val model: DoctorModel,
    val specialitiesText: String
) : ValueProvider<Any> {

    val itemId: Long = doctorId
    override fun provideValue(): Any = itemId

    @LayoutRes
    override fun count(): Int = layoutResId
    val layoutResId: Int = R.layout.cell_doctor_card
}
