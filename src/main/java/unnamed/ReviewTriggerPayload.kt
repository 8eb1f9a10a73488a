package unnamed


/**
 * Every field defaults to null, so callers must handle absent values.
 */
class ReviewTriggerPayload {

    @jwmApF5SgRYOLAzhVn5OHSlX("canBeReviewed")
    val canBeReviewed: Boolean? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("trigger")
    val trigger: String? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("reviewId")
    val reviewId: Long? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("beforeAppointment")
    val beforeAppointment: Boolean? = null

}
