/*
 * Adapter that registers one eco item delegate forwarding clicks to the given callback, and whose
 * index test accepts every index.
 */
package unnamed

import ru.syrivel.lk.dashboard.view.adapter.delegates.eco.EcoItemDelegate

class EcoRecommendationAdapter(
    onClickEco: (Int, List<Int>, Int?) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(EcoItemDelegate(onClickEco))
    }

    override fun test(index: Int): Boolean {
        return true
    }
}
