package unnamed


/**
 * Both values stay null unless set inside the class. Outside code can only read them.
 */
class ReviewSummary {
    @jwmApF5SgRYOLAzhVn5OHSlX("reviewNumberDescription")
    var reviewNumberDescription: String? = null
        private set

    @jwmApF5SgRYOLAzhVn5OHSlX("ratingValue")
    var ratingValue: Float? = null
        private set
}
