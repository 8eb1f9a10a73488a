/*
 * Turns an Optional login result into a Single for RxJava chains, emitting the value when present
 * and a failure otherwise.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

internal class OptionalToLoginResultMapper :
    Function<Optional<LoginResultModel>, Single<LoginResultModel>> {

    override fun apply(optional: Optional<LoginResultModel>): Single<LoginResultModel> {
        return if (optional.hasValue()) Single.just(
            optional.value as LoginResultModel
        ) else FragmentUtils.failure("Optional value is null")
    }

    companion object {
        @JvmField
        val MAPPER = OptionalToLoginResultMapper()

        /**
         * A second, separate instance that behaves the same as MAPPER.
         */
        @JvmField
        val SUPPLIER = OptionalToLoginResultMapper()
    }
}
