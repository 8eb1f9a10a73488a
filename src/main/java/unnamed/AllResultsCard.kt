/*
 * Reports the all-results dashboard cell's layout id as its count and a fixed tag string as its
 * value.
 */
package unnamed

import ru.avapeter.selfservice.R

class AllResultsCard : ValueProvider<String> {
    val layoutId: Int = R.layout.cell_dashboard_all_results
    override fun count(): Int = layoutId
    val cardTag = "dashboard-all-results-card"
    override fun provideValue(): String = cardTag
}
