/*
 * Builds a new LastOperationsAdapter each time it is invoked. It passes on the supplied callbacks
 * together with the holder's action and onBonusClick.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import unnamed.LastOperationsAdapter

internal class PaymentsLastOperationsListAdapter(
    private val holder: PaymentsLastOperationsVerticalListCellDelegate,
    private val onItemClick: Function1<Long, Unit>,
    private val onDetailsClick: Function1<Long, Unit>,
    private val onErrorClick: Function1<PaymentReceiptError, Unit>,
    private val isSelectable: Function1<Long, Boolean>
) : Function0<LastOperationsAdapter> {

    override fun invoke(): LastOperationsAdapter {
        // The holder's fields are read on each call, so a later change to them affects only
        // adapters built afterwards.
        return LastOperationsAdapter(
            holder.action,
            onItemClick, onDetailsClick, onErrorClick, isSelectable,
            holder.onBonusClick
        )
    }

}
