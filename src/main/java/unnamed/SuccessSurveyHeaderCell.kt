package unnamed

import ru.avapeter.selfservice.R

/**
 * Cell is containing header of a survey success screen.
 */
data class SuccessSurveyHeaderCell(val isCenteredVertically: Boolean) : CellItem {

    /**
     * Computed on each read, but it always yields the same layout.
     */
    override fun count(): Int = layoutId
    val layoutId: Int
        get() = R.layout.cell_success_survey_header
}
