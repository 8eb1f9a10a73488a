/*
 * Turns a paged invoice response into an InvoicesState. mapResponse builds one
 * PaymentsInvoiceModel per invoice, with nested service lines, receipt error and bonus data, and
 * then wraps them with the total in a Loaded state. An error body becomes Empty instead. The
 * injected DateTimeFormatter parses each creation date.
 */
package unnamed

import javax.inject.Inject
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

class InvoicesResponseHandler @Inject constructor(
    errorBodyConverter: ServiceProxyFactory,
    private val formatter: DateTimeFormatter
) : AbstractResponseHandler<PagedResponse, InvoicesState>(errorBodyConverter) {

    /**
     * Every error body maps to the Empty state, whatever it contains.
     */
    override fun handleErrorBody(errorBody: ErrorBody) = InvoicesState.Empty()
    
    override fun mapResponse(response: PagedResponse): InvoicesState {
        val invoices = response.data.orEmpty()
        // When pagination is absent the safe call yields null, and intOrMinusOne is then called on
        // that null receiver.
        val total = response.pagination?.totalSize.intOrMinusOne()

        // There is one model per invoice, in the same order, so no data still gives a Loaded state
        // with an empty page. A missing creation date is parsed as an empty string. A null
        // services list stays null, while a missing bill name becomes empty. The receipt error and
        // bonus stay null when absent, but their text fields default to empty strings and their
        // flags pass through booleanOrFalse.
        val currentPage = invoices.map { invoice ->
            PaymentsInvoiceModel(
                id = invoice.id,
                creationDate = formatter.parseDate(invoice.creationDate.orEmpty()),
                services = invoice.services?.map { service ->
                    PaymentsServiceModelWithInvoiceData(
                        serviceId = service.billId,
                        name = service.billName.orEmpty(),
                        amount = service.billAmount,
                        tax = service.discountAmount2,
                        rate = service.billPrice,
                        fee = service.totalPrice2
                    )
                },
                servicesAmount = invoice.servicesAmount,
                totalPrice = invoice.totalPrice,
                priceWithoutDiscounts = invoice.priceWithoutDiscounts,
                discountAmount = invoice.discountAmount,
                status = invoice.status,
                paymentReceiptError = invoice.paymentReceiptError?.let { error ->
                    PaymentReceiptError(error.title.orEmpty(), error.message.orEmpty())
                },
                discountType = invoice.discountType,
                bonus = invoice.bonus?.let { bonus ->
                    PaymentsInvoiceBonusModel(
                        writeOffBonus = bonus.writeOffBonus,
                        chargedBonus = bonus.chargedBonus,
                        error = bonus.error.booleanOrFalse(),
                        hasPaymentsInProcessing = bonus.hasPaymentsInProcessing.booleanOrFalse()
                    )
                }
            )
        }

        val model = PaymentsInvoicesListModel(total, currentPage)
        return InvoicesState.Loaded(model)
    }
}
