/*
 * RxJava Function that unwraps an Optional. A present value becomes a Single of VaccinationRecord,
 * and an empty one becomes FragmentUtils.failure, so callers must cast the Any result.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object OptionalVaccinationMapper : Function<Any, Any> {
    override fun apply(optional: Any): Any {
        // A non-Optional input throws here.
        val opt = optional as Optional<*>
        return if (opt.hasValue()) {
            Single.just(opt.value as VaccinationRecord)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
