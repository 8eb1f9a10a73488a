package unnamed


/**
 * Setters are private; unset, canBeReviewed stays false and trigger stays null.
 */
class QuestionnaireBeforeAppointmentResponse {
    @jwmApF5SgRYOLAzhVn5OHSlX("canBeReviewed")
    var canBeReviewed: Boolean = false
        private set

    @jwmApF5SgRYOLAzhVn5OHSlX("trigger")
    var trigger: String? = null
        private set
}
