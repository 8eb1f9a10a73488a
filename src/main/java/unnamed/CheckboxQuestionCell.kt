/*
 * Survey checkbox question cell that keeps a checked flag, read and written as a value and reset
 * to false on load, and reports answer changes through the supplied callback.
 */
package unnamed

import ru.avapeter.selfservice.R

class CheckboxQuestionCell(
    override val id: Long,
    val description: String,
    private val notifyAnswerChange: () -> Unit,
) : AbstractValidatedField<Any>(enabled = false) {

    val label: String = description

    override fun count(): Int = R.layout.cell_survey_checkbox_question

    var checked: Boolean = false

    override val notifier get() = notifyAnswerChange

    override fun readValue(): Any = checked

    override fun writeValue(value: Any?) {
        // Throws on null or non-Boolean input.
        checked = value as Boolean
    }

    override fun onLoad() {
        checked = false
    }

    /**
     * Returns the label text, not the checked state.
     */
    override fun provideValue(): Any = label

    override fun isValid(): Boolean = false
}
