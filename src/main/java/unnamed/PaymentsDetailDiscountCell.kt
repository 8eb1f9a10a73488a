/*
 * Binds a payment-detail discount cell. It shows the invoice total, a bonus info text whose one
 * clickable phrase calls linkClickHandler, and bonus rows chosen from the model's writeOffBonus
 * and chargedBonus. Every row is hidden first and only the matching ones are then shown, so a
 * recycled view does not keep rows from an earlier item.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.enableLinkMovement
import ru.avapeter.selfservice.R
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableHelper.Companion.toSpannableString
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setMarginsRelative
import unnamed.ViewUtils2.setVisible

class PaymentsDetailDiscountCell(
    val linkClickHandler: () -> Unit,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_detail_discount) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // The casts assume a PaymentsDiscountCell item and a CellViewHolder. Any other type throws
        // ClassCastException.
        val data = item as PaymentsDiscountCell
        val holder = viewHolder as CellViewHolder

        holder.itemView.apply {
            // With no model, no bonus rows follow the separator, so it gets a 12 dp bottom margin.
            // With a model, the margin is 0.
            findViewById<View>(R.id.sumAfterSeparator)
                .setMarginsRelative(bottom = dpToPx(12).takeIf { data.model == null } ?: 0)

            findViewById<AppCompatTextView>(R.id.detailInvoiceTotalTextView)
                .text = context.getString(R.string.payments_money_pattern, PriceFormatter.format(data.invoice.totalPrice))

            findViewById<AppCompatTextView>(R.id.detailInvoiceBonusBlockInfo).apply {
                // Shown only when a model exists and its chargedBonus is nonzero.
                setVisibleIf(data.model != null && data.model.chargedBonus != 0)
                enableLinkMovement()
                text = run {
                    val urlSubstring = context.getString(R.string.payments_invoice_detail_discount_manzana_paid_info_substring_url)
                    // The URL phrase is inserted into the message with format, and spanFirstMatch
                    // attaches the action to the first occurrence of that same phrase. Both
                    // strings must stay consistent for the link to appear.
                    val text = context.getString(R.string.payments_invoice_detail_discount_manzana_paid_info).format(urlSubstring)
                    toSpannableString(text)
                        .spanFirstMatch(SpannableUtils.createActionButton(context, linkClickHandler), urlSubstring, false)
                }
            }

            // All discount rows start hidden; when model is null they stay that way.
            findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setGone()
            findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaSpend).setGone()
            findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaGet).setGone()
            data.model?.apply {
                when {
                    // Both are nonzero, so the single row stays hidden and two rows show. For
                    // example, writeOffBonus 50 and chargedBonus 20 give "-50" and "+20".
                    writeOffBonus != 0 && chargedBonus != 0 -> {
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setGone()
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaSpend).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaSpendTextView)
                            .text = "-$writeOffBonus"
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzanaGet).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaGetTextView)
                            .text = "+$chargedBonus"
                    }

                    // Only written off, so 50 shows "-50" in the single row. This branch must come
                    // after the first one, which catches the case where both are nonzero.
                    writeOffBonus != 0 -> {
                        findViewById<LinearLayout>(R.id.detailInvoiceDiscountManzana).setVisible()
                        findViewById<AppCompatTextView>(R.id.detailInvoiceDiscountManzanaTextView)
                            .text = "-$writeOffBonus"
                    }

                    // Only charged: the single row shows a plus. Both zero leaves all rows hidden.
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
