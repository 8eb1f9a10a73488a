/*
 * List adapter with one registered delegate that draws expandable vaccination recommendation cells
 * and passes their string clicks to the listener; test returns true for every view type.
 */
package unnamed

import ru.syrivel.lk.recommendations.general.vaccination.view.adapter.delegates.GeneralRecommendationVaccinationExpandableCellDelegate

class VaccinationRecommendationAdapter(
    clickListener: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {
    init {
        delegatesManager.addDelegate(GeneralRecommendationVaccinationExpandableCellDelegate(clickListener))
    }

    override fun test(viewType: Int): Boolean {
        return true
    }
}
