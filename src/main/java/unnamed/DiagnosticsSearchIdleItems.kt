package unnamed

import ru.avapeter.selfservice.R

internal class DiagnosticsSearchIdleItems : CellsProvider {

    /**
     * Always returns exactly one zero-data cell in a new list.
     */
    override fun getItems(): List<CellItem> = listOf(
        ZeroDataItem(
            titleResId = R.string.diagnostics_search_idle_state,
            iconResId = R.drawable.ic_zero_data_search
        )
    )
}
