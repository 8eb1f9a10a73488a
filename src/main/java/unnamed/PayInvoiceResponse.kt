package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Response of an invoice payment (billing/payment/invoices/{id}): besides the common code and message, what the
 * payment goes on with, which PaymentMapper reads: the payment page to open (card payments), the bank's invoice that
 * SberPay pays, or, when there is neither, the outcome's status.
 */
class PayInvoiceResponse : ApiResponse2() {

    @SerializedName("data")
    val data: Data? = null

    class Data {
        /** ALREADY_PROCESSED, BONUS_ERROR or PAYMENT_UNAVAILABLE when the answer holds no page and no bank invoice. */
        @SerializedName("status")
        var status: String? = null

        @SerializedName("formUrl")
        var formUrl: String? = null

        @SerializedName("bankInvoiceId")
        var bankInvoiceId: String? = null
    }
}
