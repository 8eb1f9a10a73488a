/*
 * Describes one doctor card cell. The doctor id serves as the item value, and the card layout
 * resource serves as its count.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class DoctorCellItem(
        val doctorId: Long,
        val doctorName: String,
        val doctorPhotoUrl: String,
        val fullExperienceInfo: String,
        val specialties: DoctorSpecialitiesModel
) : ValueProvider<Any> {

    val itemId: Long = doctorId
    val layoutId: Int = R.layout.cell_referrals_operation_doctor_card

    /**
     * Returns doctorId, copied into itemId at construction.
     */
    override fun provideValue(): Any = itemId

    /**
     * Returns the layout resource id, not a number of items.
     */
    override fun count(): Int = layoutId

}
