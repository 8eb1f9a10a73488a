/*
 * Unwraps an OptionalValue into a Single of EhrModel for flatMap chains. A present value is cast
 * and emitted, and an absent one becomes an error Single with NullPointerException.
 */
package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

internal object EhrModelOptionalMapper : io.reactivex.functions.Function<OptionalValue, Single<EhrModel>> {

    override fun apply(optional: OptionalValue): Single<EhrModel> {
        return if (optional.hasValue()) {
            // The cast assumes the held value is an EhrModel; any other type throws
            // ClassCastException.
            Single.just(optional.value as EhrModel)
        } else {
            Single.error(NullPointerException("Optional value is null"))
        }
    }
}
