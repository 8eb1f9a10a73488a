/*
 * Copies two identifiers from a successful payment order into fields Gson writes under fixed JSON
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

class PaymentResultData(
    order: SuccessPaymentOrder,
) {

    /**
     * Fed from orderNumber, not from a transaction field.
     */
    @SerializedName("transactionId")
    private val transactionId = order.orderNumber

    @SerializedName("orderNumber")
    private val orderNumber = order.paymentId
}
