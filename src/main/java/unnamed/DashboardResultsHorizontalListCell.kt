/*
 * Adapter item holding result cards; count() returns the horizontal list layout id and
 * provideValue() a constant string key.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

data class DashboardResultsHorizontalListCell(
    val resultCardsCells: ArrayList<Countable>
) : AdapterItem {

    @LayoutRes
    override fun count(): Int = R.layout.cell_dashboard_results_horizontal_list

    override fun provideValue(): Any = "dashboard-results-horizontal-list-cell"
}
