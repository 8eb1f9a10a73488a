/*
 * A request body for emotional state test answers, serialized by Gson. The constructor copies its
 * three arguments into the annotated private fields, and the answers list may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class EmotionalStateTestAnswersRequest(generalEstimate: Int, esbEhrId: Long, answers: ArrayList<QuestionAnswer>?) {
    /**
     * Gson writes these private fields under their SerializedName keys, so renaming a property
     * leaves the JSON unchanged.
     */
    @SerializedName("esbEhrId")
    private val esbEhrId: Long

    @SerializedName("generalEstimate")
    private val generalEstimate: Int

    @SerializedName("answers")
    private val answers: List<QuestionAnswer>?

    init {
        this.esbEhrId = esbEhrId
        this.generalEstimate = generalEstimate
        this.answers = answers
    }

    /**
     * Each nested pair holds one question's text and the text of its answer, and neither may be
     * null.
     */
    class QuestionAnswer(question: String, answer: String) {
        @SerializedName("question")
        private val question: String

        @SerializedName("answer")
        private val answer: String

        init {
            this.question = question
            this.answer = answer
        }
    }
}
