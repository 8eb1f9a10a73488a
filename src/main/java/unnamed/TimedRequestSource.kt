/*
 * Contract for a source that accepts a delay, builds numbered Single requests and streams loyalty
 * program results.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

interface TimedRequestSource {

    fun setDelay(value: Long)
    fun requestWithRetry(number: Int, value: Long): SingleFlatMap<*, *>
    fun observeLoyaltyProgram(): Observable<LoyaltyProgramResult>
}
