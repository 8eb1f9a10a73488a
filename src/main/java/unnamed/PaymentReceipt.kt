package unnamed


import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel

/**
 * The annotation strings repeat the property names but are separate literals, so renaming a
 * property leaves its key unchanged.
 */
class PaymentReceipt(
    @jwmApF5SgRYOLAzhVn5OHSlX("priceWithoutDiscounts")
    val priceWithoutDiscounts: Float,
    @jwmApF5SgRYOLAzhVn5OHSlX("bonus")
    val bonus: BonusInfo,
    @jwmApF5SgRYOLAzhVn5OHSlX("services")
    val services: List<MedicalBill>,
    @jwmApF5SgRYOLAzhVn5OHSlX("patientName")
    val patientName: String,
    @jwmApF5SgRYOLAzhVn5OHSlX("creationDate")
    val creationDate: String,
    @jwmApF5SgRYOLAzhVn5OHSlX("servicesAmount")
    val servicesAmount: Int,
    @jwmApF5SgRYOLAzhVn5OHSlX("paymentReceiptError")
    val paymentReceiptError: PaymentReceiptError,
    @jwmApF5SgRYOLAzhVn5OHSlX("totalPrice")
    val totalPrice: Float,
    @jwmApF5SgRYOLAzhVn5OHSlX("discountAmount")
    val discountAmount: Float,
    @jwmApF5SgRYOLAzhVn5OHSlX("id")
    val id: Long,
    @jwmApF5SgRYOLAzhVn5OHSlX("paymentReceipt")
    val paymentReceipt: String,
    @jwmApF5SgRYOLAzhVn5OHSlX("status")
    val status: String,
    @jwmApF5SgRYOLAzhVn5OHSlX("discountType")
    val discountType: PaymentsDiscountTypeModel,
    @jwmApF5SgRYOLAzhVn5OHSlX("paymentInfo")
    val paymentInfo: PaymentInfo
) {

    class PaymentReceiptError(
        @jwmApF5SgRYOLAzhVn5OHSlX("message")
        val message: String,
        @jwmApF5SgRYOLAzhVn5OHSlX("title")
        val title: String?
    )

    class PaymentInfo(
        @jwmApF5SgRYOLAzhVn5OHSlX("dateTime")
        val dateTime: DateModel?
    )

    /**
     * The bonus counts are non-null Int, while error and hasPaymentsInProcessing may be null,
     * which is distinct from false.
     */
    class BonusInfo(
        @jwmApF5SgRYOLAzhVn5OHSlX("error")
        val error: Boolean?,
        @jwmApF5SgRYOLAzhVn5OHSlX("chargedBonus")
        val chargedBonus: Int,
        @jwmApF5SgRYOLAzhVn5OHSlX("hasPaymentsInProcessing")
        val hasPaymentsInProcessing: Boolean?,
        @jwmApF5SgRYOLAzhVn5OHSlX("writeOffBonus")
        val writeOffBonus: Int
    )

}
