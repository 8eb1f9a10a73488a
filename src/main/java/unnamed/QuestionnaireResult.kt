package unnamed

import com.google.gson.annotations.SerializedName

class QuestionnaireResult(
    generalEstimate: Int,
    ehrId: Long,
    answers: ArrayList<QuestionAnswer>
) {
    /**
     * Sent under the wire key esbEhrId, not ehrId, so the property and JSON names differ.
     */
    @field:SerializedName("esbEhrId")
    private val ehrId: Long = ehrId

    @field:SerializedName("generalEstimate")
    private val generalEstimate: Int = generalEstimate

    @field:SerializedName("answers")
    private val answers: List<QuestionAnswer> = answers

    class QuestionAnswer(
        @field:SerializedName("question") private val question: String,
        @field:SerializedName("answer") private val answer: String
    )
}
