/*
 * On each call it collects the serviceId of every service in the cell, in list order, and passes
 * the list to the holder's onPayClick. A cell with no services passes an empty list.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import unnamed.PaymentsServicesCell

internal class PaymentsServicesBottomItemCellDelegateOnBindCell(
    private val holder: PaymentsServicesBottomItemCellDelegate,
    private val cell: PaymentsServicesCell
) : Function0<Unit> {

    override fun invoke() {
        holder.onPayClick.invoke(cell.services.map(PaymentsServiceModel::serviceId))
    }

}
