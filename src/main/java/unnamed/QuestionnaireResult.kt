/*
 * Holds a questionnaire submission for serialization. The constructor arguments are copied into
 * private fields whose JSON names are set by annotation.
 */
package unnamed


class QuestionnaireResult(
    generalEstimate: Int,
    ehrId: Long,
    answers: ArrayList<QuestionAnswer>
) {
    /**
     * Written under "esbEhrId", not under the property name.
     */
    @field:JsonFieldName("esbEhrId")
    private val ehrId: Long = ehrId

    @field:JsonFieldName("generalEstimate")
    private val generalEstimate: Int = generalEstimate

    @field:JsonFieldName("answers")
    private val answers: List<QuestionAnswer> = answers

    class QuestionAnswer(
        @field:JsonFieldName("question") private val question: String,
        @field:JsonFieldName("answer") private val answer: String
    )
}
