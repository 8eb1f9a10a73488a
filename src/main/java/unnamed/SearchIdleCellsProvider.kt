package unnamed

import ru.avapeter.selfservice.R

class SearchIdleCellsProvider : CellsProvider {
    /**
     * Always returns exactly one zero-data cell for the idle search state.
     */
    override fun getCells(): List<CellItem> = listOf(
            ErrorCell(R.string.analyzes_search_idle_state, R.drawable.ic_zero_data_search)
    )
}
