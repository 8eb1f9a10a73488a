/*
 * Single-answer survey question whose chosen answer is kept as an index into answers, where -1
 * means none. onLoad clears the index and writeValue sets it.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveySingleSelectItem(
    override val id: Long,
    val title: String,
    val answers: List<Answer>,
    enabled: Boolean,
    notifyAnswerChange: () -> Unit
) : AbstractValidatedField<Int>(enabled) {
    data class Answer(val id: Int, val text: String)

    override val notifier: () -> Unit = notifyAnswerChange

    var selectedIndex: Int = -1

    override fun count(): Int = R.layout.cell_survey_single_select

    override fun onLoad() {
        selectedIndex = -1
    }

    override fun provideValue(): Any = "$title$id"

    // True while no answer is selected
    override fun isValid(): Boolean = selectedIndex == -1

    override fun writeValue(value: Any?) {
        // Any Number is narrowed with toInt, so 2.7 gives 2; a non-Number value fails the cast.
        selectedIndex = (value as Number).toInt()
    }

    override fun readValue(): Int = selectedIndex
}
