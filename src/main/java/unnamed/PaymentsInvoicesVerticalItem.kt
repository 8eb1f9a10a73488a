package unnamed

import kotlinx.android.synthetic.main.cell_payments_invoices_vertical_list.view.*
import ru.avapeter.selfservice.R

/**
 * The payments list's invoices block: the first invoices and a "more" item while collapsed, every
 * invoice once expanded. "More" calls onMoreClick (which expands the cell); a pay tap hands the
 * invoice id to onInvoiceClick.
 */
class PaymentsInvoicesVerticalItem(
    private val onMoreClick: () -> Unit,
    onInvoiceClick: (Long) -> Unit
) : BaseViewHolderAdapter<VerticalListCell>(R.layout.cell_payments_invoices_vertical_list) {

    private val invoicesAdapter = PaymentsInvoiceAdapter(ResultSupplier { onMoreClick(); EmptyResult() }, onInvoiceClick)

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.containerView.recyclerView.adapter = invoicesAdapter
    }

    override fun onBindCell(cell: VerticalListCell, viewHolder: CellViewHolder) {
        invoicesAdapter.setItems(if (cell.expanded) cell.payments else cell.invoices)
    }
}
