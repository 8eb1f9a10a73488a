package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of POST billing/invoices: the invoice made from the chosen services, in the form
 * GET billing/invoices lists invoices. PaymentsServicesToInvoiceResponseMapper reads its id.
 */
class ConvertedInvoice : ApiResponse2() {

    /** Null when the response has no "data" object. */
    @SerializedName("data")
    val data: Invoice2? = null
}
