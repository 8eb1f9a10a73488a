/*
 * Binds a cell holding a nested RecyclerView of payment services whose list can be collapsed. Each
 * bind stores the cell and submits a list built by buildItems, which keeps only five services
 * while the cell is not expanded. The more row calls expandAction, which is built with this
 * delegate and so can reach the stored cell. Selections in the list go to onServicesSelected
 * through the adapter.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import unnamed.PaymentsServiceCell
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_services_vertical_list.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DividerDecoration
import unnamed.ExpandableServicesAdapter
import unnamed.PaymentInvoicesMoreItem
import unnamed.PaymentsServicesCell
import unnamed.PaymentsServicesVerticalListCell
import unnamed.setOnClick

class PaymentsServicesVerticalListCellDelegate(
    internal val onQuestionClick: () -> Unit,
    private val onServicesSelected: (List<Long>) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_services_vertical_list) {

    /**
     * Holds the last bound cell so expandAction can reach it; the "more" row that expands it
     * is only shown after a bind.
     */
    internal lateinit var cell: PaymentsServicesVerticalListCell

    /**
     * Must stay declared above servicesAdapter: property initializers run in order, so the adapter
     * would otherwise receive null.
     */
    private val expandAction: () -> Unit = PaymentsServicesVerticalListCellDelegateExpandAction(this)

    internal val servicesAdapter: ExpandableServicesAdapter =
        ExpandableServicesAdapter(expandAction, onServicesSelected)

    override fun onViewHolderCreated(viewHolder: CellViewHolder) = with(viewHolder.containerView) {
        recyclerView.adapter = servicesAdapter
        recyclerView.addItemDecoration(DividerDecoration(context, servicesAdapter))
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val vo = item as PaymentsServicesVerticalListCell
        holder as CellViewHolder

        holder.containerView.findViewById<AppCompatTextView>(R.id.questionTextView).setOnClick(PaymentsServicesVerticalListCellDelegateOnBindCell(this))

        cell = vo
        servicesAdapter.submitList(
            buildItems(vo.services, vo.onItemClick, vo.expanded)
        )
    }

    companion object {
        // Collapsed lists show only the first five services, preceded by a "more" item
        fun buildItems(
            list: List<PaymentsServiceCell>,
            bottomCell: PaymentsServicesCell,
            expanded: Boolean
        ): List<Any> =
            if (expanded || list.size <= 5) {
                // Expanded, or five or fewer services: the bottom cell comes first and all
                // services follow, so four services give five items.
                listOf(bottomCell) + list
            } else {
                PaymentInvoicesMoreItem(list.size - 5).let {
                    // With eight services this gives the more item with count 3, then the bottom
                    // cell, then services one to five.
                    listOf<Countable>(it, bottomCell) + list.take(5)
                }
            }
    }
}
