package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.invoice.InvoiceStatus

/**
 * Fields missing from JSON keep their defaults: null for objects, zero for id and amounts.
 */
class Invoice2 {

    @SerializedName("bonus")
    val bonus: PaymentReceipt.BonusInfo? = null

    @SerializedName("creationDate")
    val creationDate: String? = null

    @SerializedName("discountType")
    val discountType: PaymentsDiscountTypeModel? = null

    /**
     * An absent id reads as 0, so zero cannot be told apart from missing.
     */
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("paymentReceiptError")
    val paymentReceiptError: InvoiceError? = null

    @SerializedName("services")
    val services: List<MedicalBill>? = null

    @SerializedName("status")
    val status: InvoiceStatus? = null

    @SerializedName("discountAmount")
    val discountAmount: Float = 0.0F

    @SerializedName("priceWithoutDiscounts")
    val priceWithoutDiscounts: Float = 0.0F

    @SerializedName("servicesAmount")
    val servicesAmount: Float = 0.0F

    @SerializedName("totalPrice")
    val totalPrice: Float = 0.0F

    /**
     * Both fields stay null when the response omits them.
     */
    class InvoiceError {

        @SerializedName("message")
        val message: String? = null

        @SerializedName("title")
        val title: String? = null
    }
}
