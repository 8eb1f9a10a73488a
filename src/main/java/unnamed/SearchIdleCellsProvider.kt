/*
 * Supplies the idle search state as a single zero-data cell with a search message and icon.
 */
package unnamed

import unnamed.ZeroDataItem as ErrorCell

import ru.avapeter.selfservice.R

class SearchIdleCellsProvider : CellsProvider {
    /**
     * The getter builds a new list on every access.
     */
    override val cells: List<CellItem> get() = listOf(
            ErrorCell(R.string.analyzes_search_idle_state, R.drawable.ic_zero_data_search)
    )
}
