/*
 * Fills one loyalty-program operation cell. It shows the service name, with a plural count when
 * there is more than one service. It shows an invoice number or an accrual label, then a today,
 * yesterday or formatted date. Last comes a bonus block with spent and earned points, whose rows
 * are shown or hidden on every bind so a recycled view keeps nothing stale.
 */
package unnamed

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import renrerel.kotlin.datetime.DateTimeFormatter

import kotlinx.android.synthetic.main.cell_loyalty_program_operations_item.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramTypeOperation
import unnamed.ViewUtils2.getString
import unnamed.ViewUtils2.isCurrentDay
import unnamed.ViewUtils2.isYesterday
import unnamed.ViewUtils2.setGone as gone
import unnamed.ViewUtils2.setVisible as visible

data class LoyaltyProgramListItemCellDelegate(
        val dateTimeFormatter: DateTimeFormatter
) : BaseViewHolderAdapter<Countable>(R.layout.cell_loyalty_program_operations_item) {

    override fun onBindCell(data: Countable, holder: RecyclerView.ViewHolder) {
        // Unchecked casts: any other Countable or holder type throws ClassCastException here.
        data as LoyaltyProgramListItemCell
        holder as CellViewHolder
        val loyaltyProgramListItem = data.operationModel
        val serviceAmount = loyaltyProgramListItem.serviceAmount
        val serviceName = loyaltyProgramListItem.serviceName
        with(holder.itemView) {
            when {
                // With serviceAmount 3 the amount line shows the plural form for 3; with 1 or less
                // it is set to null so old text from a reused view is cleared.
                serviceAmount > 1 -> {
                    nameInvoiceTextView.text = serviceName
                    amountTextView.text = getPluralString(R.plurals.loyalty_last_operations, loyaltyProgramListItem.serviceAmount)
                }
                else -> {
                    nameInvoiceTextView.text = serviceName
                    amountTextView.text = null
                }
            }
            // Payments show the invoice id converted through toLong, or the no-invoice text when
            // the id is null; every other operation type shows the accrual label.
            val number: String = if (loyaltyProgramListItem.typeOperation == LoyaltyProgramTypeOperation.PAYMENT) {
                loyaltyProgramListItem.invoiceId?.let {
                    context.getString(R.string.payments_last_operations_number_pattern, it.toLong().toString())
                }?: getString(R.string.payments_last_operations_no_invoice)
            } else {
                context.getString(R.string.loyalty_program_accrual)
            }
            numberInvoiceTextView.text = number
            dateInvoiceTextView.text = run {
                val context: Context = context
                // A Calendar built from the operation date lets the today and yesterday checks
                // compare calendar days.
                val invoiceDate = Calendar.getInstance().apply {
                    time = loyaltyProgramListItem.dateOperation.date
                }
                // Today and yesterday get fixed labels; any other date uses the formatter's full
                // day-month form.
                val today: String? =
                    when {
                        invoiceDate.isCurrentDay() -> context.getString(R.string.today)
                        isYesterday(invoiceDate) -> context.getString(R.string.yesterday)
                        else -> dateTimeFormatter.formatDayMonthFull(loyaltyProgramListItem.dateOperation)
                    }
                today
            }

            val bonusWriteOff = loyaltyProgramListItem.writeOffBonus
            val bonusCharged = loyaltyProgramListItem.chargedBonus

            // The whole block appears only when at least one amount is positive; inside it, each
            // row is toggled on its own by a non-zero check.
            if (bonusWriteOff > 0 || bonusCharged > 0) {
                bonusBlock.visible()

                if (bonusWriteOff != 0) {
                    bonusBlockSpend.visible()
                    bonusBlockSpendTextView.text = bonusWriteOff.toString()
                } else {
                    bonusBlockSpend.gone()
                }

                if (bonusCharged != 0) {
                    bonusBlockGet.visible()
                    bonusBlockGetTextView.text = bonusCharged.toString()
                } else {
                    bonusBlockGet.gone()
                }
            } else {
                bonusBlock.gone()
            }
        }
    }
}
