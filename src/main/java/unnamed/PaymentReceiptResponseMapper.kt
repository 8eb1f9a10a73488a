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
) : AbstractResponseHandler<PaymentsInvoiceDetailModel, PaymentReceiptResponse>(errorBodyConverter) {

    /**
     * Reads response.data directly, so data must be non-null. Optional blocks such as receipt
     * error and bonus map to null when absent.
     */
    override fun mapResponse(response: PaymentReceiptResponse): Result2<String, PaymentsInvoiceDetailModel> {
        val data = response.data
        return Result2.Success(PaymentsInvoiceDetailModel(
            id = data.id,
            date = dateFormatter.parseDate(data.creationDate),
            patientName = data.patientName,
            discountAmount = data.discountAmount,
            discountType = data.discountType,
            paymentInfo = PaymentInfo(data.paymentInfo?.dateTime),
            priceWithoutDiscounts = data.priceWithoutDiscounts,
            services = data.services.map { PaymentsServiceModelWithInvoiceData(
                billId = it.billId,
                name = it.name,
                amount = it.amount,
                discountAmount = it.discountAmount,
                price = it.price,
                totalPrice = it.totalPrice,
                billCreationDate = DateModel(it.billCreationDate)
            )


            },
            servicesAmount =  data.servicesAmount,
            totalPrice = data.totalPrice,
            status = data.status,
            paymentReceipt = data.paymentReceipt,
            paymentReceiptError = data.paymentReceiptError?.let { PaymentReceiptError(title =it.title, message = it.message) },
            bonus = data.bonus?.let { PaymentsInvoiceBonusModel(
                writeOffBonus =it.writeOffBonus,
                chargedBonus =it.chargedBonus,
                error =it.error.booleanOrFalse(),
                hasPaymentsInProcessing =it.hasPaymentsInProcessing.booleanOrFalse()
            ) }))
    }

    override fun handleErrorBody(errorBody: ErrorBody): Result2<String, PaymentsInvoiceDetailModel> {
        // A missing error message gives an empty failure string rather than null.
        return Result2.Failure(errorBody.message() ?: "")
    }
}
