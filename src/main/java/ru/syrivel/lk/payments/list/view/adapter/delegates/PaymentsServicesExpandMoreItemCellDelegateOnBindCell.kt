/*
 * Forwards each invocation to the holder's onMoreClick, looked up at call time.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

internal class PaymentsServicesExpandMoreItemCellDelegateOnBindCell(
    private val holder: PaymentsServicesExpandMoreItemCellDelegate
) : Function0<Unit> {

    override fun invoke() {
        holder.onMoreClick()
    }

}
