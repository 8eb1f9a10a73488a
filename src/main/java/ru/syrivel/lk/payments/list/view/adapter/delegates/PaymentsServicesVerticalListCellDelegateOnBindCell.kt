/*
 * Forwards each invocation to the holder's onCollapse, looked up when it runs.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

internal class PaymentsServicesVerticalListCellDelegateOnBindCell(
    private val holder: PaymentsServicesVerticalListCellDelegate
) : Function0<Unit> {

    override fun invoke() {
        holder.onCollapse.invoke()
    }

}
