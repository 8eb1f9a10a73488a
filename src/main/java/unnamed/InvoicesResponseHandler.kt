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
) : AbstractResponseHandler<InvoicesState>(errorBodyConverter) {

    /**
     * Any error body becomes an empty state instead of a failure.
     */
    override fun handleErrorBody(errorBody: ErrorBody) = InvoicesState.Empty()
    
    override fun mapResponse(response: ApiResponse2): InvoicesState {
        // A response that is not a PagedResponse fails here with ClassCastException.
        response as PagedResponse
        val invoices = response.data
        val total = response.pagination?.totalSize.intOrMinusOne()

        // Invoices keep the order they had in the response. Each service is copied field by field
        // into the domain model, and the date is parsed with the injected formatter.
        val currentPage = invoices.map { invoice ->
            PaymentsInvoiceModel(
                id = invoice.id,
                createdDate = formatter.parseDate(invoice.creationDate),
                services = invoice.services.map { service ->
                    PaymentsServiceModelWithInvoiceData(
                        serviceId = service.billId,
                        name = service.name,
                        amount = service.amount,
                        tax = service.discountAmount,
                        rate = service.price,
                        fee = service.totalPrice
                    )
                },
                servicesAmount = invoice.servicesAmount,
                totalPrice = invoice.totalPrice,
                priceWithoutDiscount = invoice.priceWithoutDiscounts,
                discountAmount = invoice.discountAmount,
                status = invoice.status,
                paymentReceiptError = invoice.paymentReceiptError?.let { error ->
                    PaymentReceiptError(error.code, error.message)
                },
                discountType = invoice.discountType,
                bonus = invoice.bonus?.let { bonus ->
                    PaymentsInvoiceBonusModel(
                        buyPartFromBalance = bonus.writeOffBonus.intOrZero(),
                        receivedBonus = bonus.chargedBonus.intOrZero(),
                        requestedToBuyBonus = false,
                        isAdded = false
                    )
                }
            )
        }

        // The model holds only this page's invoices beside the total, with no merging of earlier
        // pages here.
        val model = PaymentsInvoicesListModel(total, currentPage)
        return InvoicesState.Loaded(model)
    }
}
