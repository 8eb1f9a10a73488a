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
) : IdentifiableCell {

    override val layoutId: Int = R.layout.cell_dashboard_result_card

    /**
     * The prefix keeps this id apart from other cells' ids; two cells sharing a resultId collide.
     */
    override val stableId: Any = "dashboard-result-card-$resultId"
}
