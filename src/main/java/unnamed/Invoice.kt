/*
 * Models an invoice read from JSON, with amounts as floats defaulting to zero and text fields
 * defaulting to null.
 */
package unnamed


class Invoice {

    @JsonFieldName("totalPrice")
    val totalPrice: Float = 0f

    @JsonFieldName("name")
    val name: String? = null

    @JsonFieldName("creationDate")
    val creationDate: String? = null

    @JsonFieldName("amount")
    val amount: Float = 0f

    @JsonFieldName("id")
    val invoiceId: Long = 0

    @JsonFieldName("discountAmount")
    val discountAmount: Float = 0f

    @JsonFieldName("price")
    val price: Float = 0f
}
