package unnamed

import ru.avapeter.selfservice.R

class AllResultsCard : ValueProvider {
    override val layoutId: Int = R.layout.cell_dashboard_all_results
    val cardTag = "dashboard-all-results-card"
    /**
     * Every instance provides the same constant tag.
     */
    override fun provideValue(): Any = cardTag
}
