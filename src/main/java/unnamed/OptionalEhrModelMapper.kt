/*
 * Turns an Optional EhrModel into a Single that emits the value when present and otherwise gives
 * the FragmentUtils failure.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

object OptionalEhrModelMapper : Function<Optional<out EhrModel?>, Single<EhrModel>> {
    /**
     * The cast is non-null only after the hasValue check.
     */
    override fun apply(optional: Optional<out EhrModel?>): Single<EhrModel> = if (optional.hasValue()) Single.just(optional.value as EhrModel) else
        FragmentUtils.failure("Optional value is null")
}
