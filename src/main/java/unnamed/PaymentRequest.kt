/*
 * Gson request body for a payment. The source is required; the token, binding id and bonus are
 * optional and null by default. A bonus nests as an object holding writeOffBonus.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.data.payments.api.model.PaymentSource

class PaymentRequest(
    @SerializedName("email")
    private val email: String?,

    @SerializedName("paymentSource")
    private val paymentSource: PaymentSource,

    @SerializedName("paymentToken")
    private val paymentToken: String? = null,

    @SerializedName("bindingId")
    private val bindingId: String? = null,

    @SerializedName("bonus")
    private val bonus: WriteOffBonus? = null,
) {
    class WriteOffBonus(
        @SerializedName("writeOffBonus")
        private val writeOffBonus: Int,
    )
}
