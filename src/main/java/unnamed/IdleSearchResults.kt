/*
 * Supplies one zero-data cell for search, built anew on each read of cells.
 */
package unnamed

import ru.avapeter.selfservice.R

class IdleSearchResults : CellsProvider {
    override val cells: List<CellItem>
        get() = listOf(ZeroDataItem(R.string.decisions_search_idle_state, R.drawable.ic_zero_data_search))
}
