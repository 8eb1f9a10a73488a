/*
 * Cell for a bonus amount; equality covers only bonus, and count() returns the layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

internal data class SuccessSurveyBonusCell(val bonus: Int) : Countable {

    override fun count(): Int = layoutId
    val layoutId: Int
        get() = R.layout.cell_success_survey_bonus

}
