/*
 * Supplies one placeholder cell with the idle search text and icon, building a new list on each
 * access.
 */
package unnamed

import ru.avapeter.selfservice.R

class ZeroDataSearchProvider : CellsProvider {
    override val cells: List<CellItem>
        get() = listOf(ZeroDataItem(
            titleRes = R.string.cosmetology_search_idle_state,
            iconRes = R.drawable.ic_zero_data_search,
        ))
}
