/*
 * Converts a payment invoice response into a PaymentsInvoiceDetailResultModel. mapResponse copies
 * the payload into a Success model, parsing the creation date with the injected formatter and
 * converting the nested service, receipt error and bonus data. handleErrorBody maps every error
 * body to the single Error value.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

internal class PaymentReceiptResponseMapper(
    errorBodyConverter: ErrorBodyConverter,
    val dateFormatter: DateTimeFormatter
) : AbstractResponseHandler<DataResponse, PaymentsInvoiceDetailResultModel>(errorBodyConverter) {

    override fun mapResponse(response: DataResponse): PaymentsInvoiceDetailResultModel {
        // data must be non-null here; a missing payload throws NullPointerException rather than
        // yielding Error.
        val data = response.data!!
        // Absent nested parts stay null, except paymentInfo, which is always built and may hold a
        // null dateTime. A service with no name and a receipt error with no title both get an
        // empty string. The bonus error and hasPaymentsInProcessing flags pass through
        // booleanOrFalse.
        return PaymentsInvoiceDetailResultModel.Success(PaymentsInvoiceDetailModel(
            id = data.id,
            creationDate = dateFormatter.parseDate(data.creationDate),
            patientName = data.patientName,
            discountAmount = data.discountAmount,
            discountType = data.discountType,
            paymentInfo = PaymentInfo(data.paymentInfo?.dateTime),
            priceWithoutDiscounts = data.priceWithoutDiscounts,
            services = data.services.map { PaymentsServiceModelWithInvoiceData(
                serviceId = it.billId,
                name = it.billName.orEmpty(),
                amount = it.billAmount,
                tax = it.discountAmount2,
                rate = it.billPrice,
                fee = it.totalPrice2
            )


            },
            servicesAmount =  data.servicesAmount,
            totalPrice = data.totalPrice,
            status = data.status,
            receiptUrl = data.paymentReceipt,
            paymentReceiptError = data.paymentReceiptError?.let { PaymentReceiptError(title = it.title.orEmpty(), message = it.message) },
            bonus = data.bonus?.let { PaymentsInvoiceBonusModel(
                writeOffBonus =it.writeOffBonus,
                chargedBonus =it.chargedBonus,
                error =it.error.booleanOrFalse(),
                hasPaymentsInProcessing =it.hasPaymentsInProcessing.booleanOrFalse()
            ) }))
    }

    /**
     * Every error body gives the same Error value, and its contents are not read.
     */
    override fun handleErrorBody(errorBody: ErrorBody): PaymentsInvoiceDetailResultModel {
        return PaymentsInvoiceDetailResultModel.Error
    }
}
