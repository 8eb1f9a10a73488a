/*
 * List cell grouping a date's invoices with an expanded flag. count() returns its layout resource
 * and provideValue() returns its itemId.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData

class InvoicesContainerCell(

	val itemId: Long,

	val invoices: List<PaymentsServiceModelWithInvoiceData>,

	val date: DateModel,

	val expanded: Boolean,

) : ValueProvider<Any> {

	override fun count(): Int = R.layout.cell_payments_invoices_container

	override fun provideValue(): Any = itemId

}
