/*
 * Turns an Optional into a Single for an Rx chain: an empty Optional becomes a failed Single, and
 * a present value is emitted as is.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel

class EcoResultMapper : Function<Optional<EcoResultModel>, Single<EcoResultModel>> {
    override fun apply(optional: Optional<EcoResultModel>): Single<EcoResultModel> {
        return if (!optional.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(optional.value as EcoResultModel)
        }
    }

    /**
     * Both instances are separate objects of a stateless mapper, so they map in the same way.
     */
    companion object {
        @JvmField
        val INSTANCE = EcoResultMapper()

        @JvmField
        val ALT_INSTANCE = EcoResultMapper()
    }
}
