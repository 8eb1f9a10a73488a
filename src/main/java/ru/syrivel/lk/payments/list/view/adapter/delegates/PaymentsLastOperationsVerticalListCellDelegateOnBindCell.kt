/*
 * Runs the holder's action each time it is invoked, reading the action at that moment.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

internal class PaymentsLastOperationsVerticalListCellDelegateOnBindCell(
    private val holder: PaymentsLastOperationsVerticalListCellDelegate
) : Function0<Unit> {

    override fun invoke() {
        holder.action()
    }

}
