/*
 * List cell holding EHR records and a loyalty result; count() returns the layout id, and
 * provideValue() a fixed stableId shared by every instance.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

data class DashboardEhrSelectorCell(
    val ehrData: EhrRecords,
    val loyaltyProgramResult: LoyaltyProgramResult
) : AbstractStringValue() {
    override fun count(): Int = layoutRes

    override fun provideValue(): String = stableId


    val stableId: String = "dashboard_ehr_selector_2131558498"

    val layoutRes: Int = R.layout.cell_dashboard_ehr_selector
}
