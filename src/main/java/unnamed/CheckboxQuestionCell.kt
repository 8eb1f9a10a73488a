package unnamed

import ru.avapeter.selfservice.R

class CheckboxQuestionCell(
    override val id: Long,
    val description: String,
    private val notifyAnswerChange: ResultSupplier<Unit>,
) : AbstractValidatedField<Any>(required = false) {

    val label: String = description

    override fun count(): Int = R.layout.cell_survey_checkbox_question

    var checked: Boolean = false

    override fun getNotifier(): ResultSupplier<Unit> = notifyAnswerChange

    override fun readValue(): Any = checked

    override fun writeValue(value: Any) {
        // Any value that is not a Boolean throws ClassCastException here.
        checked = value as Boolean
    }

    /**
     * Each load resets the box to unchecked.
     */
    override fun onLoad() {
        checked = false
    }

    /**
     * Provides the label, not the checked state.
     */
    override fun provideValue(): Any = label

    override val isValid: Boolean
        get() = false
}
