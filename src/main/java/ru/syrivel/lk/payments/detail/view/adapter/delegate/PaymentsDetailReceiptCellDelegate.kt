/*
 * Binds a receipt cell. It shows open and send buttons when the cell has a receipt link, and an
 * error block when it carries an error. The link and the invoice id go to callbacks given at
 * construction, so the delegate does no navigation or sending itself.
 */
package ru.syrivel.lk.payments.detail.view.adapter.delegate

import android.view.View
import kotlinx.android.synthetic.main.cell_payments_detail_receipt.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ReceiptCell
import unnamed.setOnClick
import unnamed.setVisible

class PaymentsDetailReceiptCellDelegate constructor(

    val onOpenReceipt: (String) -> Unit,
    val onSendReceipt: (List<Long>) -> Unit,

) : BaseViewHolderAdapter<ReceiptCell>(R.layout.cell_payments_detail_receipt) {

    override fun onBindCell(cell: ReceiptCell, holder: CellViewHolder): Unit = with(holder) {
        val item = cell

        // Hidden first, so a reused holder bound to a cell without a link does not keep the
        // buttons from an earlier cell.
        detailInvoiceObtainReceiptButtons.visibility = View.GONE
        item.receiptUrl?.let { url ->
            detailInvoiceObtainReceiptButtons.setVisible()
            detailInvoiceOpenReceiptButton.setOnClick { onOpenReceipt(url) }
            // The send callback gets a one-element list holding this cell's invoice id.
            detailInvoiceSendReceiptButton.setOnClick { onSendReceipt(listOf(item.invoiceId)) }
        }

        // The error is destructured into title and message, so its type must supply component1 and
        // component2.
        item.error?.let { (title, message) ->
            detailInvoicePaymentReceiptError.setVisible()
            detailInvoicePaymentReceiptErrorTitle.text = title
            detailInvoicePaymentReceiptErrorDescription.text = message
        }
    }

}
