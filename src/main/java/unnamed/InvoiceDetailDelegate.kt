/*
 * Binds an InvoiceDetailCell into its view holder, filling in the name and formatted fee, an
 * optional struck-through price and an optional due-date label that prefers the words today or
 * yesterday over a short date.
 */
package unnamed

import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import renrerel.kotlin.datetime.DateTimeFormatter

import kotlinx.android.synthetic.main.cell_payments_invoice_detail_list.*

import ru.avapeter.selfservice.R

import unnamed.ViewUtils2.getString
import unnamed.ViewUtils2.isCurrentDay
import unnamed.ViewUtils2.isYesterday
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class InvoiceDetailDelegate(
    val dateTimeFormatter: DateTimeFormatter
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_invoice_detail_list) {

    override fun onBindCell(
        cell: Countable,
        holder: RecyclerView.ViewHolder
    ) {
        // These casts throw if this delegate is ever handed another cell or holder type.
        cell as InvoiceDetailCell
        holder as CellViewHolder

        holder.nameInvoiceTextView.text = cell.invoice.name

        holder.sumInvoiceTextView.text = holder.containerView.context
            .getString(R.string.payments_money_pattern, PriceFormatter.format(cell.invoice.fee))

        // Only a tax of exactly 0f hides the extra price. Any other tax shows amount times rate,
        // so amount 100 and rate 0.8 display as 80 in the money pattern.
        val isDiscount = cell.invoice.tax == 0f
        with(holder) {
            if (isDiscount) {
                discountInvoiceTextView.setGone()
            } else {
                discountInvoiceTextView.setVisible()
                discountInvoiceTextView.text = itemView.context
                    .getString(
                        R.string.payments_money_pattern,
                        PriceFormatter.format(cell.invoice.amount * cell.invoice.rate)
                    )
                // Plain assignment replaces every existing paint flag with strike-through only.
                discountInvoiceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        if (cell.invoice.dueDate != null) {
            holder.serviceDateTextView.setVisible()
            // The calendar is moved to the due date, so the day checks below test that date rather
            // than the current one.
            val today = Calendar.getInstance()

            val dueDate = cell.invoice.dueDate!!
            today.time = dueDate.date

            with(holder) {
                // isCurrentDay shows "today" and isYesterday shows "yesterday". Any other date uses
                // the short day-month format.
                serviceDateTextView.text = if (today.isCurrentDay()) {
                    itemView.getString(R.string.today)
                } else if (isYesterday(today)) {
                    itemView.getString(R.string.yesterday)
                } else {
                    // This formats the original dueDate object, not the calendar.
                    dateTimeFormatter.formatDayMonthShort(cell.invoice.dueDate!!)
                }
            }
        }
    }
}
