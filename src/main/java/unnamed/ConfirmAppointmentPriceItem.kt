/*
 * Cell item with a nullable price and payment text; count() returns its layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

class ConfirmAppointmentPriceItem(
    val price: String?,
    val paymentInfo: String
) : CellItem {

    val layoutId: Int = R.layout.cell_confirm_appointment_price
    override fun count(): Int = layoutId

}
