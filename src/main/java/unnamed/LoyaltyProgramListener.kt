/*
 * Callbacks for a loyalty program flow: dismiss, retry, or a delivered result.
 */
package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

internal interface LoyaltyProgramListener {
    fun onDismiss()
    fun onRetry()
    fun onResult(result: LoyaltyProgramResult)
}
