/*
 * Lists pediatric checkups through one cell delegate that forwards item and visited taps. test
 * reports which positions pass the IndexPredicate check.
 */
package unnamed

import ru.syrivel.lk.pediatrics.checkup.list.view.adapter.delegates.PediatricCheckupItemCellDelegate

internal class CheckupListAdapter(
    onCheckupClick: (PediatricsCheckupModel) -> Unit,
    onCheckupVisitedClick: (PediatricsCheckupModel) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {
    init {
        delegatesManager.addDelegate(
            PediatricCheckupItemCellDelegate(
                onCheckupClick = onCheckupClick,
                onCheckupVisitedClick = onCheckupVisitedClick
            )
        )
    }

    override fun test(position: Int): Boolean {
        // True for every position except the last, and false for all positions when there are 0 or
        // 1 items. For example, with 4 items positions 0 to 2 pass and position 3 does not.
        return itemCount > 1 && position != itemCount - 1
    }
}
