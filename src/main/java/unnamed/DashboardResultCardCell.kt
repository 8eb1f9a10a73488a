/*
 * Describes one dashboard result card as a list cell: count() returns its layout resource and
 * provideValue() a stable id built from resultId.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

data class DashboardResultCardCell(
    val resultId: String,
    val resultName: String,
    val resultDate: String,
    val resultType: SummarySectionTypeModel,
    val needFullWidth: Boolean,
    val hasBadgeNew: Boolean,
) : ValueProvider<String> {

    val layoutId: Int = R.layout.cell_dashboard_result_card

    override fun count(): Int = layoutId

    override fun provideValue(): String = stableId

    /**
     * Example: resultId "42" gives "dashboard-result-card-42".
     */
    val stableId: String = "dashboard-result-card-$resultId"
}
