package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.enableLinkMovement
import ru.avapeter.selfservice.R

class PaymentsDetailDiscountCell(
    val linkClickHandler: Action<Unit>,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_detail_discount) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val data = item as PaymentsDiscountCell
        val holder = viewHolder as CellViewHolder

        holder.itemView.apply {
            // The 12dp gap is only needed when no discount block follows the separator.
            findViewById<View>(R.id.sumAfterSeparator)
                .setMarginsRelative(bottom = dpToPx(12).takeIf { data.discountManzana == null } ?: 0)

            findViewById<AppCompatTextView>(R.id.detailInvoiceTotalTextView)
                .text = context.getString(R.string.payments_money_pattern, PriceFormatter.format2(data.invoice.amount))

            findViewById<AppCompatTextView>(R.id.detailInvoiceBonusBlockInfo).apply {
                // Shown only when a discount exists and bonuses were actually charged.
                setVisibleIf(data.discountManzana != null && data.discountManzana.chargedBonus != 0)
                enableLinkMovement()
                text = run {
                    val urlSubstring = context.getString(R.string.payments_invoice_detail_discount_manzana_paid_info_substring_url)
                    // The same substring is formatted into the text and then matched, so the span
                    // lands on exactly the inserted words.
                    val text = context.getString(R.string.payments_invoice_detail_discount_manzana_paid_info).format(urlSubstring)
                    toSpannableString(text)
                        .spanMatch(context.createActionButton(linkClickHandler), urlSubstring, false)
                }
            }

            // When discountManzana is null, none of the discount rows below are touched.
            data.discountManzana?.apply {
                when {
                    // Both non-zero: the single row is hidden and separate spend and get rows are
                    // shown, e.g. spent 50, charged 20 gives "-50" and "+20".
                    spentBonus != 0 && chargedBonus != 0 -> {
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setGone()
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaSpend).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaSpendTextView)
                            .text = "-$spentBonus"
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaGet).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaGetTextView)
                            .text = "+$chargedBonus"
                    }

                    // Only spent: the single row shows the amount as a minus.
                    spentBonus != 0 -> {
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaTextView)
                            .text = "-$spentBonus"
                    }

                    // Only charged: the single row shows a plus. Both zero changes nothing.
                    chargedBonus != 0 -> {
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaTextView)
                            .text = "+$chargedBonus"
                    }
                }
            }
        }
    }
}
