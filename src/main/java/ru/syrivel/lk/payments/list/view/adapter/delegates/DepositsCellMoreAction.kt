package ru.syrivel.lk.payments.list.view.adapter.delegates

import unnamed.EmptyResult
import unnamed.PaymentsDepositItem
import unnamed.ResultSupplier

// Passes the bound cell's deposit to the delegate's click handler.
internal class DepositsCellMoreAction(
    private val delegate: PaymentsDepositsCellDelegate,
    private val cell: PaymentsDepositItem
) : ResultSupplier<EmptyResult> {

    /**
     * Each call forwards this cell's own deposit. The returned EmptyResult carries no data.
     */
    override fun currentValue(): EmptyResult {
        delegate.onMoreClick(cell.deposit)
        return EmptyResult.INSTANCE
    }
}
