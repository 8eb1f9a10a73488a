/*
 * Wraps one loyalty operation as a list adapter item keyed by its date and service name.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramOperationModel

data class LoyaltyProgramListItemCell(
    val operationModel: LoyaltyProgramOperationModel,
) : AdapterItem {

    /**
     * Two operations that share a date and a service name get equal ids.
     */
    val stableId: String =
        "loyalty_program_item_${operationModel.dateOperation}_${operationModel.serviceName}"
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_loyalty_program_operations_item

    override fun provideValue(): Any = stableId
}
