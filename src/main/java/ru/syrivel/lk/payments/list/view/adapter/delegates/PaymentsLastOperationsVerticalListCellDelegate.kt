/*
 * Binds a cell that holds a nested vertical RecyclerView of recent payment operations and an "all
 * operations" button. One inner list adapter is built from the constructor's detail, error, item
 * and selectability callbacks. It is attached to each view holder's RecyclerView when the holder
 * is created, and every bind replaces its contents with the bound item's operations. The button's
 * click handler is handed this delegate, so it can reach the internal callbacks.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_last_operations_vertical_list.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DividerDecoration
import unnamed.PaymentsOperationsListAdapter
import unnamed.PaymentsOperationsListItem
import unnamed.setOnClick

class PaymentsLastOperationsVerticalListCellDelegate(
    internal val onAllOperationsClick: () -> Unit,
    onDetailsClick: (Long) -> Unit,
    onErrorClick: (Long) -> Unit,
    onItemClick: (PaymentReceiptError) -> Unit,
    isSelectable: (Long) -> Boolean,
    internal val onOperationClick: (Long, PaymentsInvoiceBonusModel?) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_last_operations_vertical_list) {
    /**
     * Created with this delegate as an argument, so the inner adapter can reach onOperationClick
     * and the other internal members. The same instance serves every view holder this delegate
     * creates.
     */
    private val listAdapter by lazy(PaymentsLastOperationsListAdapter(this, onDetailsClick, onErrorClick, onItemClick, isSelectable))

    override fun onViewHolderCreated(viewHolder: CellViewHolder) = with(viewHolder.containerView) {
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerDecoration(context, listAdapter))
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val vo = item as PaymentsOperationsListItem
        holder as CellViewHolder

        // Because the adapter is shared, this submitted list replaces the operations shown in
        // every RecyclerView it is attached to.
        listAdapter.submitList(vo.items)

        holder.itemView.findViewById<AppCompatTextView>(R.id.allOperationsButtonView).setOnClick(PaymentsLastOperationsVerticalListCellDelegateOnBindCell(this))
    }
}
