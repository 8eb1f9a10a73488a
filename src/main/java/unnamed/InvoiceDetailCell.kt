/*
 * An invoice row model, where count() gives its layout resource id and provideValue() gives the
 * invoice id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData

class InvoiceDetailCell(
	val invoiceId: Long,
	val invoice: PaymentsServiceModelWithInvoiceData
) : Countable, ValueProvider<Any?> {
	override fun count(): Int = R.layout.cell_payments_invoice_detail_list

	/**
	 * The Long is returned boxed as Any?, and it is never null here.
	 */
	override fun provideValue(): Any? {
		return invoiceId
	}
}
