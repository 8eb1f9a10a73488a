/*
 * Immutable list cell holding a formatted price and optional bottom padding, tied to its layout
 * resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo

data class AppointmentDetailPriceCell(
    val formattedPriceWithInfo: FormattedPriceWithInfo,
    val paddingBottomDp: Int?
) : Countable {

    override fun count(): Int = R.layout.cell_appointment_detail_price
}
