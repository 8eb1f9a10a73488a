/*
 * Zero-argument function that, when invoked, calls its delegate's onMoreClick callback with no
 * arguments.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

internal class PaymentsLastOperationsMoreCellDelegateOnBindCell(
    val delegate: PaymentsLastOperationsMoreCellDelegate,
) : Function0<Unit> {
    override fun invoke() {
        delegate.onMoreClick.invoke()
    }
}
