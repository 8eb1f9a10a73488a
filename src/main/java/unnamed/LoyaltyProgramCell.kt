/*
 * Wraps one loyalty program status as a list cell whose count is its layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

data class LoyaltyProgramCell(val loyaltyProgram: LoyaltyProgramResult.Status) : Countable {
    override fun count() = R.layout.cell_loyalty_program
}
