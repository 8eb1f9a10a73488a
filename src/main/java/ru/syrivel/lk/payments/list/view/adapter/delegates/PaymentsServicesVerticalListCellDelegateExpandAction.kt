/*
 * Marks the holder's cell as expanded. It then rebuilds the service list from the cell's services
 * and weight, with expansion on, and passes it to onExpand.setItems.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

internal class PaymentsServicesVerticalListCellDelegateExpandAction(
    private val holder: PaymentsServicesVerticalListCellDelegate
) : Function0<Unit> {

    override fun invoke() {
        with(holder) {
            // The flag is set first, so it already reads true while the new items are being
            // applied.
            cell.expanded = true
            val newList = PaymentsServicesVerticalListCellDelegate.Companion.expandServices(
                cell.services,
                cell.weight,
                true
            )
            onExpand.setItems(newList)
        }
    }

}
