/*
 * Supplies one zero-data item with a search icon and the examinations idle-search title. The list
 * is rebuilt on every read.
 */
package unnamed

import ru.avapeter.selfservice.R

class ExaminationsIdleStateProvider: CellsProvider {

    override val cells: List<CellItem> get() = listOf(
        ZeroDataItem(iconRes = R.drawable.ic_zero_data_search, titleRes = R.string.examinations_search_idle_state)
    )
}
