package unnamed

import ru.avapeter.selfservice.R

/**
 * The expandable group of recommended vaccinations: one row per item (title, subtitle, description),
 * drawn by VaccinationGroupDelegate.
 */
class VaccinationGroupCell(val items: List<SurveyItem>) : Countable {
    override fun count(): Int = R.layout.cell_general_recommendation_vaccination_group
}
