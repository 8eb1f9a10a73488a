/*
 * Gson request body with an email, a save-email flag and Long ids sent under the JSON key
 * invoiceIds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InvoiceEmailRequest(
    @SerializedName("email")
    private val email: String,
    @SerializedName("invoiceIds")
    private val receipts: List<Long>,
    @SerializedName("shouldSaveEmail")
    private val shouldSaveEmail: Boolean,
)
