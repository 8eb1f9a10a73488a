package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Numeric fields default to zero and cannot express absence; text fields default to null.
 */
class Invoice {

    @SerializedName("totalPrice")
    val totalPrice: Float = 0f

    @SerializedName("name")
    val name: String? = null

    @SerializedName("creationDate")
    val creationDate: String? = null

    @SerializedName("amount")
    val amount: Float = 0f

    @SerializedName("id")
    val invoiceId: Long = 0

    @SerializedName("discountAmount")
    val discountAmount: Float = 0f

    @SerializedName("price")
    val price: Float = 0f
}
