/*
 * Binds the bottom row of a services list: a pay button, plus a total sum and a pluralized count
 * label when there is more than one service. Tapping pay passes the ids of all bound services to
 * onPayClick.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import kotlinx.android.synthetic.main.cell_payments_service_bottom_item.view.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.PaymentsServicesCell
import unnamed.PriceFormatter
import unnamed.getDrawable
import unnamed.getQuantityText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class PaymentsServicesBottomItemCellDelegate(
    val onPayClick: (List<Long>) -> Unit,
) : BaseViewHolderAdapter<PaymentsServicesCell>(R.layout.cell_payments_service_bottom_item) {
    override fun onBindCell(vo: PaymentsServicesCell, holder: CellViewHolder) {

        // Visibility is reset on every bind, since a recycled view may still show the in-progress
        // stub.
        holder.containerView.payButton.setVisible()
        holder.containerView.paymentInProgressStub.setGone()

        val services = vo.services
        // With three services both sum views show; with one, both are hidden, though their text is
        // still set below.
        val multiple = services.size > 1
        holder.containerView.sumServiceTextView.setVisibleIf(multiple)
        holder.containerView.sumLabelServiceTextView.setVisibleIf(multiple)

        holder.containerView.sumServiceTextView.text =
            holder.containerView.context.getString(
                R.string.payments_money_pattern,
                PriceFormatter.format(vo.weight)
            )
        // The size is passed twice: once to choose the plural form and once as the format
        // argument.
        holder.containerView.sumLabelServiceTextView.text =
            holder.containerView.context.getQuantityText(
                R.plurals.payment_services,
                services.size,
                services.size
            )

        holder.containerView.payButtonsFlow.setMaxElementsWrap(1)

        holder.containerView.payButton.setOnClick {
            onPayClick(vo.services.map { it.serviceId })
        }

        holder.containerView.payButton.background =
            holder.containerView.payButton.getDrawable(R.drawable.bg_button_primary)
    }
}
