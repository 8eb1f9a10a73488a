package unnamed


/**
 * ehrId and referralType may be null, and referralType defaults to null, so callers can omit it.
 */
data class SurveyRequest(
    @field:jwmApF5SgRYOLAzhVn5OHSlX("surveyId") private val surveyId: Long,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("ehrId") private val ehrId: Long?,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("medicalRecordId") private val medicalRecordId: Long,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("trigger") private val trigger: String,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("answers") private val answers: List<QuestionAnswerRequest>,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("referralType") private val referralType: String? = null
)
