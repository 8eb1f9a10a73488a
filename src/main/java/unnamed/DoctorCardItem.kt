package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.doctors.model.DoctorModel

/**
 * A doctor card in the horizontal doctors list of the doctor choice screen; the doctor id is its
 * identity.
 */
data class DoctorCardItem(
    val name: String,
    val id: Long,
    val photoUrl: String,
    val model: DoctorModel,
    val specialitiesText: String
) : AdapterItem {
    override fun provideValue(): Any = id

    override fun count(): Int = R.layout.cell_doctor_card
}
