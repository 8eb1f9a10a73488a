/*
 * Holds one clinic department row: address, distance, subway stations, optional discount and a
 * mutable selected flag. Its provided value joins name and id, and count returns the department
 * cell layout.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.SubwayModel

data class DepartmentCell(
    val id: Long,
    val name: String,
    val address: String,
    val distance: String,
    val subways: List<SubwayModel>,
    val howGetEntranceLink: String? = null,
    val showSelectClinicCheckBox: Boolean,
    var selected: Boolean = false,
    val discountInfo: AppointmentDiscountInfo?
) : ValueProvider<Any> {
    /**
     * Puts name before id, so name "Clinic" with id 12 gives "Clinic12".
     */
    val stableId = name + id
    override fun provideValue(): Any = stableId
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_department
}
