/*
 * Keeps loyalty program state in a StateHolder that starts at LoyaltyProgramResult.Undefined.
 */
package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

class LoyaltyProgramStorage {

    val undefinedResult = LoyaltyProgramResult.Undefined

    val resultState = StateHolder<LoyaltyProgramResult>(undefinedResult)

}
