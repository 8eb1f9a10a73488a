/*
 * Supplies one zero-data cell with the search idle text and search icon, built anew on each read.
 */
package unnamed

import ru.avapeter.selfservice.R

class SearchIdleStateProvider : CellsProvider {
    override val cells: List<CellItem>
        get() = listOf(
            ZeroDataItem(R.string.appointments_search_idle_state, R.drawable.ic_zero_data_search)
        )
}
