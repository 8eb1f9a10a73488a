package ru.syrivel.lk.payments.list.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_service_bottom_item.view.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PaymentsServicesCell
import unnamed.formatAmount
import unnamed.ViewUtils2.getDrawable
import unnamed.getQuantityText
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible
import unnamed.setVisibleIf

class PaymentsServicesBottomItemCellDelegate(
    private val onPayClick: (List<Long>) -> Unit,
) : BaseViewHolderAdapter(R.layout.cell_payments_service_bottom_item) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val vo = item as PaymentsServicesCell
        holder as CellViewHolder

        // Holders are reused, so visibility is reset on every bind rather than kept from a
        // previous cell.
        holder.containerView.payButton.setVisible()
        holder.containerView.paymentInProgressStub.setGone()

        val services = vo.services
        // With zero or one service the sum and count stay hidden, though their text is still set
        // below.
        val multiple = services.size > 1
        holder.containerView.sumServiceTextView.setVisibleIf(multiple)
        holder.containerView.sumLabelServiceTextView.setVisibleIf(multiple)

        holder.containerView.sumServiceTextView.text =
            holder.containerView.context.getString(
                R.string.payments_money_pattern,
                vo.weight.formatAmount()
            )
        holder.containerView.sumLabelServiceTextView.text =
            holder.containerView.context.getQuantityText(
                R.plurals.payment_services,
                services.size,
                services.size
            )

        holder.containerView.payButtonsFlow.maxElementsWrap = 1

        holder.containerView.payButton.setOnClick {
            // Ids are read from vo when clicked; with no services the callback gets an empty list.
            onPayClick(vo.services.map { it.id })
        }

        // Reassigned on every bind so a reused view always shows the primary background.
        holder.containerView.payButton.background =
            holder.containerView.payButton.getDrawable(R.drawable.bg_button_primary)
    }
}
