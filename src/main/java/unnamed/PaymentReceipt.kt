/*
 * Gson model of a payment receipt: totals, bonus figures, services, patient, status and discount
 * type, plus nested error, payment-info and bonus objects. Each SerializedName repeats its
 * property name, so JSON keys stay fixed if a property is renamed.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel

class PaymentReceipt(
    @SerializedName("priceWithoutDiscounts")
    val priceWithoutDiscounts: Float,
    @SerializedName("bonus")
    val bonus: BonusInfo,
    @SerializedName("services")
    val services: List<MedicalBill>,
    @SerializedName("patientName")
    val patientName: String,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("servicesAmount")
    val servicesAmount: Int,
    @SerializedName("paymentReceiptError")
    val paymentReceiptError: PaymentReceiptError,
    @SerializedName("totalPrice")
    val totalPrice: Float,
    @SerializedName("discountAmount")
    val discountAmount: Float,
    @SerializedName("id")
    val id: Long,
    @SerializedName("paymentReceipt")
    val paymentReceipt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("discountType")
    val discountType: PaymentsDiscountTypeModel,
    @SerializedName("paymentInfo")
    val paymentInfo: PaymentInfo
) {

    /**
     * Only title may be absent here, because message is declared non-null.
     */
    class PaymentReceiptError(
        @SerializedName("message")
        val message: String,
        @SerializedName("title")
        val title: String?
    )

    /**
     * The payment time is parsed into a DateModel, unlike creationDate, which stays a raw string.
     */
    class PaymentInfo(
        @SerializedName("dateTime")
        val dateTime: DateModel?
    )

    /**
     * Bonus counts are whole numbers, while error and hasPaymentsInProcessing are nullable flags.
     */
    class BonusInfo(
        @SerializedName("error")
        val error: Boolean?,
        @SerializedName("chargedBonus")
        val chargedBonus: Int,
        @SerializedName("hasPaymentsInProcessing")
        val hasPaymentsInProcessing: Boolean?,
        @SerializedName("writeOffBonus")
        val writeOffBonus: Int
    )

}
