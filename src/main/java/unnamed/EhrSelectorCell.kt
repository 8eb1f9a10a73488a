/*
 * Exposes a layout resource through count and a constant string id through provideValue. As a data
 * class, its equality and copy use only the three constructor fields.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

data class EhrSelectorCell(
    val selectedEhr: EhrModel,
    val isSelectorEnabled: Boolean,
    val canAddMedCard: Boolean,
) : AbstractStringValue() {

    val layoutRes = R.layout.cell_ehr_selector

    val stableId = "ehr_selector_2131558535"

    override fun count(): Int = layoutRes

    override fun provideValue(): String = stableId

    init {
        // The id is read but not used
        selectedEhr.ehrId
    }
}
