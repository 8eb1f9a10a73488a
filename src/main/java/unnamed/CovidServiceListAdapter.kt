/*
 * List adapter, diffed with ItemDiffCallback, that registers loading, zero-data (with
 * loadingState) and Covid service (with emptyState) cell delegates at construction; test(index) is
 * true only for CovidServiceCell items.
 */
package unnamed

import ru.syrivel.lk.appointments.make.covid.common.delegates.CovidServiceCellDelegate

open class CovidServiceListAdapter(
    loadingState: Action = { },
    emptyState: ValueFunction = { }
) : ItemsAdapter(ItemDiffCallback<CellItem>()), IndexPredicate {

    init {
        delegateManager.apply {
            add(LoadingCell(true))
            add(ZeroDataCell(action = loadingState))
            add(CovidServiceCellDelegate(callback = emptyState))
        }
    }

    override fun test(index: Int): Boolean {
        val item = getItem(index)
        return item is CovidServiceCell
    }
}
