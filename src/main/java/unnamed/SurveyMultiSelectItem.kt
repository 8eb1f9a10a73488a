/*
 * Validated survey field that holds a set of selected answer ids. readValue returns a copy of the
 * set, writeValue replaces it, and onLoad resets it to a new empty set.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveyMultiSelectItem(
    override val id: Long,
    val title: String,
    val description: String,
    val answers: List<Answer>,
    required: Boolean,
    private val notifyAnswerChange: () -> Unit
) : AbstractValidatedField<Any>(required) {
    /**
     * Concatenates title and id, e.g. "Q" and 7 give "Q7".
     */
    private val stableKey = title + id

    /**
     * Starts as the shared companion set; onLoad and writeValue replace the reference instead of
     * mutating it.
     */
    var selectedAnswers = emptySelection

    private val count = R.layout.cell_survey_multiselect

    override fun isValid(): Boolean = selectedAnswers.isEmpty()

    override fun readValue(): Any = HashSet(selectedAnswers)

    override fun count(): Int = count

    override fun provideValue(): Any = stableKey

    override val notifier get() = notifyAnswerChange

    override fun onLoad() {
        selectedAnswers = HashSet()
    }

    override fun writeValue(answer: Any?) {
        // A value that is not a HashSet throws ClassCastException.
        selectedAnswers = answer as HashSet<Int>
    }

    data class Answer(val id: Int, val text: String)

    companion object {
        private val emptySelection = HashSet<Int>()
    }
}
