package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of billing/services: the services rendered and not yet billed, each with the numbers
 * an invoice's services carry (MedicalBill) and its dates. DateFormatterSource reads it.
 */
class ServiceResponse : ApiResponse2() {

    @SerializedName("data")
    val data: List<Service>? = null

    /** Fields missing from JSON keep their defaults: null for text, zero for id and amounts. */
    class Service {

        @SerializedName("id")
        val id: Long = 0

        @SerializedName("name")
        val name: String? = null

        @SerializedName("price")
        val price: Float = 0.0F

        @SerializedName("amount")
        val amount: Float = 0.0F

        @SerializedName("discountAmount")
        val discountAmount: Float = 0.0F

        @SerializedName("totalPrice")
        val totalPrice: Float = 0.0F

        /** The app's date format (yyyy-MM-dd...), as the invoices' creationDate. */
        @SerializedName("creationDate")
        val creationDate: String? = null

        /** Null when the service has no payment deadline. */
        @SerializedName("dueDate")
        val dueDate: String? = null
    }
}
