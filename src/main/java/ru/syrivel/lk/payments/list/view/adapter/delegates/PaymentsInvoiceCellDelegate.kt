/*
 * Binds a recycler cell that shows the services of one invoice container, followed by a bottom row
 * with a total and a pay button. On each bind, onBindCell clears the card's linear layout and
 * rebuilds it: at most INVOICE_MAX_COUNT service rows from createInvoiceView, then a "more" row if
 * there are further invoices, then the row from createBottomView. Tapping the "more" row rebuilds
 * the layout with every service row and a new bottom row. The pay button passes the cell's itemId
 * to the onPayClick callback given to the constructor; when the cell is expanded, an in-progress
 * stub replaces the button.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData

import unnamed.BaseViewHolderAdapter
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.InvoicesContainerCell
import unnamed.PriceFormatter
import unnamed.getDrawable
import unnamed.getQuantityText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

/**
 * Delegate for InvoicesContainerCell items that uses the cell_payments_invoices_container layout.
 */
internal class PaymentsInvoiceCellDelegate(
    private val onPayClick: (invoiceId: Long) -> Unit
) : BaseViewHolderAdapter<InvoicesContainerCell>(R.layout.cell_payments_invoices_container) {

    override fun onBindCell(invoicesCell: InvoicesContainerCell, viewHolder: CellViewHolder) {
        val rootView = viewHolder.itemView

        val linearLayout: LinearLayoutCompat =
            rootView.findViewById(R.id.rootCardViewLinearLayout)
        // The view holder is reused while the rows are inflated anew on every bind, so clearing
        // first keeps rows from earlier binds from piling up.
        linearLayout.removeAllViews()
        (rootView as? ViewGroup)?.findViewById<AppCompatTextView>(R.id.subheaderTextView)?.apply {
            // Subheader text is formatted from the cell's itemId and the string form of its date.
            text = rootView.context.getString(R.string.payments_invoice_from_date, invoicesCell.itemId, invoicesCell.date.toString())
        }
        (rootView as? ViewGroup)?.findViewById<AppCompatImageView?>(R.id.inProgressIcon)?.apply {
            // The in-progress icon follows the same expanded flag that shows the in-progress stub
            // in the bottom row.
            setVisibleIf(invoicesCell.expanded)
        }
        val maxInvoiceCount = INVOICE_MAX_COUNT
        val items = mutableListOf<View>()
        var count = 0
        val countInvoices = invoicesCell.invoices.size
        // Only the first invoices are shown; the rest are behind a "more" view that expands the full list
        for (item in invoicesCell.invoices) {
            if (count < maxInvoiceCount) {
                val view = createInvoiceView(rootView.context, item).apply {
                    val bottomDividerView = findViewById<View>(R.id.invoiceBottomDividerView)
                    // The divider is hidden for a single invoice, or on the fifth row when a
                    // "more" row follows it. For example, with 7 invoices it is hidden only at
                    // count 4, and with 3 invoices all three dividers stay visible.
                    if (countInvoices == 1 || (count == maxInvoiceCount - 1 && countInvoices > maxInvoiceCount)) {
                        bottomDividerView.setGone()
                    } else {
                        bottomDividerView.setVisible()
                    }
                }
                items.add(view)
                count++
            } else {
                // Reached at the sixth invoice: one "more" row is added, and the break below stops
                // the loop.
                val moreView = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.cell_payments_invoices_dynamic_inflated_more_view, null, false)
                moreView.findViewById<TextView>(R.id.invoiceMoreTextView).apply {
                    // The quantity is the number of rows not shown, so 8 invoices give 3 both for
                    // the plural choice and for the format argument.
                    text = rootView.context.getQuantityText(
                        R.plurals.payment_services_more,
                        (countInvoices - INVOICE_MAX_COUNT),
                        (countInvoices - INVOICE_MAX_COUNT)
                    )
                    setOnClick {
                        // The five rows, the "more" row and the old bottom row are all removed
                        // before the full list is added.
                        linearLayout.removeAllViews()

                        val fullItems = mutableListOf<View>()
                        for (processedItem in invoicesCell.invoices) {
                            val viewFull = createInvoiceView(rootView.context, processedItem).apply {
                                val bottomDividerView = findViewById<View>(R.id.invoiceBottomDividerView)
                                // In the full list, every row keeps its divider, the last one
                                // included, unless there is only one invoice.
                                bottomDividerView.setVisibleIf(invoicesCell.invoices.size != 1)
                            }
                            fullItems.add(viewFull)
                        }

                        for (view in fullItems) {
                            linearLayout.addView(view)
                        }
                        // A new bottom row is needed because the old one was removed together with
                        // the other rows.
                        linearLayout.addView(
                            createBottomView(
                                invoicesCell,
                                invoicesCell.invoices,
                                rootView.context
                            )
                        )
                    }
                }
                items.add(moreView)
                break
            }
        }

        for (view in items) {
            linearLayout.addView(view)
        }
        // In both paths, the bottom row is the last child of the layout.
        linearLayout.addView(createBottomView(invoicesCell, invoicesCell.invoices, rootView.context))
    }

    /**
     * Inflates the summary row with the services count, the fee total and either the pay button or
     * the in-progress stub, depending on the cell.
     */
    fun createBottomView(
        cell: InvoicesContainerCell,
        items: List<PaymentsServiceModelWithInvoiceData>,
        context: Context,
    ): View = LayoutInflater.from(context)
        .inflate(R.layout.cell_payments_service_bottom_item, null, false)
        .apply {
            // The label and the total appear only for two or more services; with one service, or
            // none, both are hidden.
            if (items.size > 1) {
                val sumLabel = context.getQuantityText(R.plurals.payment_services, items.size, items.size)
                // Fees are summed as a Double and converted to Float only when formatted.
                var serviceSum = 0.0
                for (item in items) {
                    serviceSum += item.fee
                }
                findViewById<AppCompatTextView>(R.id.sumLabelServiceTextView).apply {
                    setVisible()
                    text = sumLabel
                }
                findViewById<AppCompatTextView>(R.id.sumServiceTextView).apply {
                    setVisible()
                    text = context.getString(
                        R.string.payments_money_pattern,
                        PriceFormatter.format(serviceSum.toFloat())
                    )
                }
            } else {
                findViewById<AppCompatTextView>(R.id.sumLabelServiceTextView).apply {
                    setGone()
                }
                findViewById<AppCompatTextView>(R.id.sumServiceTextView).apply {
                    setGone()
                }
            }
            // When expanded, the pay button is hidden and the in-progress stub is shown in its
            // place.
            if (cell.expanded) {
                findViewById<AppCompatButton>(R.id.payButton).apply {
                    setGone()
                }
                findViewById<AppCompatButton>(R.id.paymentInProgressStub).apply {
                    setVisible()
                }
            } else {
                findViewById<AppCompatButton>(R.id.paymentInProgressStub).apply {
                    setGone()
                }
                findViewById<AppCompatButton>(R.id.payButton).apply {
                    setVisible()
                }
                // Caps the Flow helper at one element per line when it wraps.
                findViewById<Flow>(R.id.payButtonsFlow).setMaxElementsWrap(1)
                findViewById<AppCompatButton>(R.id.payButton).apply {
                    setOnClick {
                        // The callback receives the container cell's itemId, not the id of a
                        // single service.
                        onPayClick.invoke(cell.itemId)
                    }
                    background = getDrawable(R.drawable.bg_button_primary)
                }
            }
        }

    companion object {
        /**
         * Number of service rows shown before the "more" row takes the rest.
         */
        private const val INVOICE_MAX_COUNT = 5

        /**
         * Inflates one service row with the name, the formatted fee and an optional struck-through
         * amount.
         */
        fun createInvoiceView(context: Context, invoiceServiceModel: PaymentsServiceModelWithInvoiceData): View {
            return LayoutInflater.from(context)
                .inflate(R.layout.cell_payments_invoices_dynamic_inflated_view, null, false)
                .apply {
                    val name = findViewById<AppCompatTextView>(R.id.invoiceNameTextView)
                    val price = findViewById<AppCompatTextView>(R.id.invoicePriceTextView)
                    val discount = findViewById<AppCompatTextView>(R.id.invoiceDiscountTextView)
                    name.text = invoiceServiceModel.name
                    price.text = context.getString(
                        R.string.payments_money_pattern,
                        PriceFormatter.format(invoiceServiceModel.fee)
                    )

                    // The struck-through field appears only when tax is nonzero, and it shows the
                    // rate value.
                    if (invoiceServiceModel.tax == 0F) {
                        discount.setGone()
                    } else {
                        discount.setVisible()
                        discount.text = context.getString(
                            R.string.payments_money_pattern,
                            PriceFormatter.format(invoiceServiceModel.rate)
                        )
                        discount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
        }
    }
}
