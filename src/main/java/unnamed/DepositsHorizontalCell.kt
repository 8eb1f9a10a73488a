/*
 * Binds a cell that shows deposits in a nested list with an "open all" button. The single nested
 * adapter is attached when each holder is created, and the bound cell's items are pushed into it
 * on every bind.
 */
package unnamed

import unnamed.ViewUtils2.setOnClick
import kotlinx.android.synthetic.main.cell_payments_deposits_horizontal_list.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class DepositsHorizontalCell(
    private val onOpenAllClick: () -> Unit,
    clickListener2: (PaymentsDepositModel) -> Unit,
) : BaseViewHolderAdapter<PaymentsDepositsHorizontalCell>(R.layout.cell_payments_deposits_horizontal_list) {

    /**
     * There is one adapter per binder instance, and every holder this binder creates uses this
     * same adapter.
     */
    private val depositsAdapter = PaymentsDepositsAdapter(clickListener2)

    override fun onViewHolderCreated(holder: CellViewHolder) {
        with(holder.itemView) {
            recyclerView.adapter = depositsAdapter
            openAllDeposits.setOnClick(onOpenAllClick)
        }
    }

    override fun onBindCell(cell: PaymentsDepositsHorizontalCell, holder: CellViewHolder) {
        // The nested list's data is replaced by this cell's items on every bind.
        depositsAdapter.bindPayloads(cell.items)
    }
}
