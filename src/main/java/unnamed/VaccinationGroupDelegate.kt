/*
 * Binds a VaccinationGroupCell by turning each of its items, in order, into a SurveyItem with the
 * same title, subtitle and description, and handing that list to the expandable group view's
 * setup.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.recommendations.general.vaccination.view.adapter.expandable.GeneralRecommendationVaccinationExpandableGroup

class VaccinationGroupDelegate :
    BaseViewHolderAdapter<Countable>(R.layout.cell_general_recommendation_vaccination_group) {
    override fun onBindCell(v: Countable, f: RecyclerView.ViewHolder) {
        // Other cell or holder types fail these casts with ClassCastException.
        v as VaccinationGroupCell
        f as CellViewHolder

        with(v) {
            f.itemView.findViewById<GeneralRecommendationVaccinationExpandableGroup>(R.id.recommendedVaccinationExpandableGroupView)
                .setup(items.map {
                    SurveyItem(
                        title = it.title,
                        subTitle = it.subTitle,
                        description = it.description
                    )
                })
        }
    }
}
