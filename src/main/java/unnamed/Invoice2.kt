/*
 * Maps an invoice from JSON. Object fields stay null when absent, while id and the Float amounts
 * default to zero. Services, status, discount type and bonus info are taken as given, with no
 * checks made here.
 */
package unnamed

import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.invoice.InvoiceStatus

class Invoice2 {

    @JsonField("bonus")
    val bonus: PaymentReceipt.BonusInfo? = null

    @JsonField("creationDate")
    val creationDate: String? = null

    @JsonField("discountType")
    val discountType: PaymentsDiscountTypeModel? = null

    /**
     * Defaults to 0 when the JSON has no id, so 0 cannot be told apart from a missing value.
     */
    @JsonField("id")
    val id: Long = 0

    @JsonField("paymentReceiptError")
    val paymentReceiptError: InvoiceError? = null

    @JsonField("services")
    val services: List<MedicalBill>? = null

    @JsonField("status")
    val status: InvoiceStatus? = null

    /**
     * All four amounts are Float values that default to 0.0 when absent, so a missing amount reads
     * as zero.
     */
    @JsonField("discountAmount")
    val discountAmount: Float = 0.0F

    @JsonField("priceWithoutDiscounts")
    val priceWithoutDiscounts: Float = 0.0F

    @JsonField("servicesAmount")
    val servicesAmount: Float = 0.0F

    @JsonField("totalPrice")
    val totalPrice: Float = 0.0F

    /**
     * Carries the title and message of a payment receipt error, and either may be null.
     */
    class InvoiceError {

        @JsonField("message")
        val message: String? = null

        @JsonField("title")
        val title: String? = null
    }
}
