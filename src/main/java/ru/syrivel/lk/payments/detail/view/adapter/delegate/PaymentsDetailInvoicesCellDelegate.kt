/*
 * Binds a card cell that lists a payment's invoices in a nested, date-headed list, with a toggle
 * button that limits the rows to five. One list adapter and a divider decoration are attached when
 * each holder is created. Each bind then feeds the adapter the invoice rows, sets the toggle label
 * and fills the services summary. The model's expanded flag is the state they share: the click
 * handler flips it, and the row list and the label are both worked out again from it.
 */
package ru.syrivel.lk.payments.detail.view.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.datetime.DateTimeFormatter
import kotlinx.android.synthetic.main.cell_payments_detail_invoices_list.*
import kotlinx.android.synthetic.main.cell_payments_detail_invoices_list.view.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DateHeaderAdapter
import unnamed.DividerDecoration
import unnamed.PaymentInvoicesCell
import unnamed.getPluralString
import unnamed.getString
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class PaymentsDetailInvoicesCellDelegate constructor(

    formatter: DateTimeFormatter,

) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_detail_invoices_list) {

    /**
     * Built once per delegate and shared by every holder it creates, so each bind replaces
     * whatever rows it held before.
     */
    private val listAdapter by lazy { DateHeaderAdapter(formatter) }

    /**
     * Adapter and decoration are attached at creation rather than in bind, so rebinding never
     * stacks extra decorations on the same list.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) = with(holder) {
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(DividerDecoration(recyclerView.context, dividerAdapter = listAdapter))
    }

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) = with(holder as CellViewHolder) {
        val model = cell as PaymentInvoicesCell

        val cells = model.items
        // Each bind shows at most five rows while the expanded flag is set, otherwise all rows.
        listAdapter.setItems(if (model.expanded) cells.take(5) else cells)

        with(itemView) {
            // While expanded is set, the label gives the plural count of hidden rows (8 invoices
            // give 8 - 5 = 3). Otherwise it shows the collapse text.
            fun updateTextForCollapsingFooter() {
                servicesCardMoreItemsButton.text = when {
                    model.expanded -> getPluralString(R.plurals.choose_diagnostic_more_button, model.items.size - 5)
                    else -> getString(R.string.payments_services_collapse)
                }
            }

            // Set only when there are more than five rows, so the plural never gets zero or a
            // negative count.
            if (cells.size - 5 > 0) updateTextForCollapsingFooter()

            // The toggle is only shown when there are more than five invoices
            servicesCardMoreItemsButton.setVisibleIf(cells.size > 5)
            servicesCardMoreItemsButton.setOnClick {
                model.expanded = !model.expanded
                // The flag is flipped first, so this holds the new state. subList(0, 5) is taken
                // only with more than five rows, so it stays in range.
                val isCollapsing = model.expanded

                listAdapter.setItems(when {
                    model.items.size > 5 && isCollapsing -> model.items.subList(0, 5)
                    else -> model.items
                })

                updateTextForCollapsingFooter()
            }

            // The summary block is made visible only for counts above one. For 0 or 1 its
            // visibility is left as it was.
            val count = model.invoiceModel.servicesAmount
            if (count > 1) {
                servicesSummaryBlockTitle.text = getPluralString(R.plurals.services_summary_button, count)
                servicesSummaryBlock.setVisible()
            }

            // The total is written on every bind, whatever the services count.
            servicesSummaryBlockSum.text = model.totalSum
        }
    }

}
