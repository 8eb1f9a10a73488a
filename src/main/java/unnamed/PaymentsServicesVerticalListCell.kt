/*
 * Cell that holds service items, a click handler and a mutable expanded flag, which starts
 * collapsed.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class PaymentsServicesVerticalListCell(
    services: ArrayList<PaymentsServiceCell>,
    val onItemClick: PaymentsServicesCell
) : Countable {

    /**
     * Same ArrayList instance behind a read-only type, not a copy.
     */
    val services: List<PaymentsServiceCell> = services

    var expanded: Boolean = false

    override fun count(): Int = R.layout.cell_payments_services_vertical_list

}
