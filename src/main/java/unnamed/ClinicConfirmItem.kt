/*
 * Carries one clinic's id, name, address and nearby subways as a single list item.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.departments.model.SubwayModel

class ClinicConfirmItem(
  val clinicId: Long,
  val clinicName: String,
  val clinicAddress: String,
  val subways: List<SubwayModel>
) : Countable {

  /**
   * Returns a layout resource id, not a count, despite the method name.
   */
  @LayoutRes override fun count(): Int = R.layout.cell_confirm_appointment_clinic
}
