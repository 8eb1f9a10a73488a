package unnamed


/**
 * Ответ с данными приёма
 */
class AppointmentDataResponse: ApiResponse2() {
    /**
     * Defaults to null, so callers must check it before reading appointment fields.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data") val data: AppointmentData? = null

    /**
     * Every field is nullable with a null default, so any of them may be absent.
     */
    class AppointmentData {
        @jwmApF5SgRYOLAzhVn5OHSlX("priceText") val priceText: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("bonus") val bonus: Long? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("accessToken") val accessToken: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("surveys") val surveys: List<ReviewTriggerPayload>? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("appFeedbackView") val appFeedbackView: Boolean? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("discounts") val discounts: List<DiscountItem>? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentType") val appointmentType: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentId") val appointmentId: Long? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentTypeLabel") val appointmentTypeLabel: String? = null
        @jwmApF5SgRYOLAzhVn5OHSlX("price") val price: Double? = null
    }
}
