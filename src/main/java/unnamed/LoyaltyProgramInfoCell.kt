/*
 * List cell for a loyalty program status. count() returns its layout, and provideValue() returns a
 * constant key that is equal for every instance.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

data class LoyaltyProgramInfoCell(

	val loyaltyProgramInfo: LoyaltyProgramResult.Status,

	) : ValueProvider<Any> {

	private val stableKey = "loyalty_program_info"

	override fun count(): Int = layoutId
	val layoutId = R.layout.cell_loyalty_program_info

	override fun provideValue(): Any = stableKey
}
