/*
 * Supplies the diagnostics search idle state as one zero-data cell, rebuilt on every read.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class DiagnosticsSearchIdleItems : CellsProvider {

    override val cells: List<CellItem> get() = listOf(
        ZeroDataItem(
            titleRes = R.string.diagnostics_search_idle_state,
            iconRes = R.drawable.ic_zero_data_search
        )
    )
}
