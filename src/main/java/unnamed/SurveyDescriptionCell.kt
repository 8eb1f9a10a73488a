/*
 * Survey description cell: provideValue() returns the text, and count() returns the
 * cell_survey_description layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

/**
 * Ячейка отображения описания опроса
 */
class SurveyDescriptionCell(
    val text: String,
    val expandable: Boolean
): ValueProvider<Any> {
    val layoutId: Int = R.layout.cell_survey_description
    override fun count(): Int = layoutId
    val content: String = text
    override fun provideValue(): Any = content
}
