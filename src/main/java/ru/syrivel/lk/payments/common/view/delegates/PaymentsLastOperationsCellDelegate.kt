/*
 * Binds one row of a recent-operations list in a RecyclerView from an InvoiceWithData cell. The
 * row shows a name with an optional bold suffix, a number, a date, a signed sum and an optional
 * bonus block. Rows with a receipt become selectable: selection state is read through
 * isReceiptSelected and changed through onSelectReceipt and onUnselectReceipt. Rows whose receipt
 * has an error show a blocked checkbox and report that error on tap. Other rows show the sum and
 * forward taps to onLastOperationClick. Each branch sets the text colours, visibility and click
 * listener afresh, since a recycled view still carries the previous row's state.
 */
package ru.syrivel.lk.payments.common.view.delegates

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import ru.syrivel.lk.feedback.view.CustomCheckBox

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.InvoiceWithData
import unnamed.PriceFormatter
import unnamed.fadeInDefault
import unnamed.getColor
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setInvisible
import unnamed.setOnClick
import unnamed.SpannableHelper.Companion.spanRange
import unnamed.ViewUtils2.setVisible

/**
 * Every callback receives the row's reference, or -1 when it is null. Selection state is kept
 * outside this delegate and is only queried through isReceiptSelected, never stored here.
 */
class PaymentsLastOperationsCellDelegate(
    private val onLastOperationClick: (Long, PaymentsInvoiceBonusModel?) -> Unit,
    private val onSelectReceipt: (Long) -> Unit,
    private val onUnselectReceipt: (Long) -> Unit,
    private val onUnavailableReceiptClick: (PaymentReceiptError) -> Unit,
    private val isReceiptSelected: (Long) -> Boolean
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_last_operations_item) {

    override fun onBindCell(cell: Countable, vh: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if the delegate is handed any other cell or holder
        // type.
        cell as InvoiceWithData
        vh as CellViewHolder
        with(cell.serviceData) {
            with(vh.itemView) {

                // markup must be non-null here or binding throws. When it exceeds 1, the pattern
                // is filled with markup minus one, rounded; for example, 3.0 yields 2.
                if (markup!! > 1) {
                    val name = "$name ${
                        context.getString(
                            R.string.payments_last_operations_services_more_pattern,
                            markup!!.minus(1).roundToInt()
                        )
                    }"
                    // The local name shadows serviceData.name, so the original length marks where
                    // the appended text starts. Only the space and the suffix get the bold span.
                    spanRange(name, StyleSpan(Typeface.BOLD), cell.serviceData.name.length, name.length)
                        .also {
                            findViewById<AppCompatTextView>(R.id.nameInvoiceTextView).text = it
                        }
                } else {
                    findViewById<AppCompatTextView>(R.id.nameInvoiceTextView).text =
                        name
                }
                findViewById<AppCompatTextView>(R.id.numberInvoiceTextView).text =
                    context.getString(
                        R.string.payments_last_operations_number_pattern,
                        reference.toString()
                    )
                findViewById<AppCompatTextView>(R.id.dateInvoiceTextView).text =
                    cell.date

                // Zero is kept as is so that no "-0" is shown
                findViewById<AppCompatTextView>(R.id.sumInvoiceTextView).text =
                    context.getString(
                        R.string.payments_money_pattern,
                        PriceFormatter.flexibleFormat.format(
                            (bonus
                                ?: 0f)
                                .let { if (it != 0f) -1 * it else it }
                        )
                    )

                // This local shadows serviceData.reference inside the with scopes, so the lambdas
                // below capture the non-null value with -1 as the fallback.
                val reference = (cell.serviceData.reference ?: -1L)

                // rightGroup is made invisible rather than gone, so it keeps its layout space
                // while the checkbox takes over the right side.
                if (cell.hasReceipt) {
                    findViewById<Group>(R.id.rightGroup).setInvisible()
                    findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).fadeInDefault()
                    findViewById<AppCompatTextView>(R.id.sumInvoiceTextView).setGone()

                    // Copying into a local val lets the click lambda use a smart-cast non-null
                    // error.
                    val receiptError = cell.receiptError
                    if (receiptError != null) {
                        setOnClick {
                            onUnavailableReceiptClick.invoke(receiptError)
                        }
                        // The checkbox is made inert and styled as blocked, so a tap falls through
                        // to the row listener, which reports the error.
                        findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).apply {
                            isClickable = false
                            isFocusable = false
                            setImageResource(R.drawable.ic_check_box_blocked)
                            background = null
                        }
                        vh.itemView.findViewById<AppCompatTextView>(R.id.numberInvoiceTextView)
                            .setTextColor(vh.itemView.getColor(R.color.text_disabled_action))
                        vh.itemView.findViewById<AppCompatTextView>(R.id.nameInvoiceTextView)
                            .setTextColor(vh.itemView.getColor(R.color.text_disabled_action))
                    } else {
                        findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).apply {
                            // resetAppearance clears blocked styling that a recycled view may
                            // still carry from the error branch. Keeping the checkbox
                            // non-clickable routes taps to the row listener below.
                            resetAppearance()
                            isClickable = false
                            setActivatedState(
                                isReceiptSelected.invoke(reference)
                            )
                        }
                        vh.itemView.findViewById<AppCompatTextView>(R.id.numberInvoiceTextView)
                            .setTextColor(vh.itemView.getColor(R.color.text_caption))
                        vh.itemView.findViewById<AppCompatTextView>(R.id.nameInvoiceTextView)
                            .setTextColor(vh.itemView.getColor(R.color.text_body))

                        setOnClick {
                            // Selection is re-read at tap time, not at bind time. The checkbox is
                            // updated before the callback, so the row reflects the new state even
                            // if the list is not rebound.
                            if (isReceiptSelected.invoke(reference)) {
                                findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).setActivatedState(
                                    false
                                )
                                onUnselectReceipt(reference)
                            } else {
                                findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).setActivatedState(
                                    true
                                )
                                onSelectReceipt(reference)
                            }
                        }
                    }
                } else {
                    // These three calls restore the sum layout that the receipt branch hid on a
                    // recycled view.
                    findViewById<Group>(R.id.rightGroup).fadeInDefault()
                    findViewById<CustomCheckBox>(R.id.receiptSelectionCheckbox).setGone()
                    findViewById<AppCompatTextView>(R.id.sumInvoiceTextView).setVisible()
                    vh.itemView.findViewById<AppCompatTextView>(R.id.numberInvoiceTextView)
                        .setTextColor(vh.itemView.getColor(R.color.text_caption))
                    vh.itemView.findViewById<AppCompatTextView>(R.id.nameInvoiceTextView)
                        .setTextColor(vh.itemView.getColor(R.color.text_body))
                    setOnClick {
                        // The bonus is passed as is and may be null.
                        onLastOperationClick(
                            reference,
                            cell.bonus
                        )
                    }
                }

                // The whole block is shown only when bonus data exists. Each sub-row appears only
                // for a non-zero amount; for example, writeOffBonus 0 with chargedBonus 50 shows
                // only the earned row with 50.
                cell.bonus?.let { bonusData ->
                    findViewById<LinearLayout>(R.id.bonusBlock).setVisible()
                    if (bonusData.writeOffBonus != 0) {
                        findViewById<LinearLayout>(R.id.bonusBlockSpend).setVisible()
                        findViewById<AppCompatTextView>(R.id.bonusBlockSpendTextView).text =
                            bonusData.writeOffBonus.toString()
                    } else {
                        findViewById<LinearLayout>(R.id.bonusBlockSpend).setGone()
                    }

                    if (bonusData.chargedBonus != 0) {
                        findViewById<LinearLayout>(R.id.bonusBlockGet).setVisible()
                        findViewById<AppCompatTextView>(R.id.bonusBlockGetTextView).text =
                            bonusData.chargedBonus.toString()
                    } else {
                        findViewById<LinearLayout>(R.id.bonusBlockGet).setGone()
                    }
                } ?: findViewById<LinearLayout>(R.id.bonusBlock).setGone()
            }
        }
    }
}
