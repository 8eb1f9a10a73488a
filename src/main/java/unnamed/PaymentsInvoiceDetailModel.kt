/*
 * Holds one payment invoice's detail in read-only properties: id, creation date, patient, discount
 * amount and type, price without discounts, total price, services with an integer servicesAmount,
 * and status. Payment info, receipt URL, receipt error and bonus may be null. As a data class, its
 * equality, hashing and copy cover all fourteen properties.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

data class PaymentsInvoiceDetailModel(
    val id: Long,
    val creationDate: DateModel,
    val patientName: String,
    val discountAmount: Float,
    val discountType: PaymentsDiscountTypeModel?,
    val paymentInfo: PaymentInfo?,
    val priceWithoutDiscounts: Float,
    val services: List<PaymentsServiceModelWithInvoiceData>,
    val servicesAmount: Int,
    val totalPrice: Float,
    val status: String,
    val receiptUrl: String?,
    val paymentReceiptError: PaymentReceiptError?,
    val bonus: PaymentsInvoiceBonusModel?
)
