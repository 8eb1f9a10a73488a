package unnamed

import ru.avapeter.selfservice.R

/**
 * Ячейка отображения описания опроса
 */
class SurveyDescriptionCell(
    val text: String,
    val expandable: Boolean
): ValueProvider {
    override val layoutId: Int = R.layout.cell_survey_description
    val content: String = text
    /**
     * The provided value is always the constructor text; expandable is not included.
     */
    override fun provideValue(): Any = content
}
