/*
 * Maps an Optional login response to a Single of LoginResultModel for an RxJava chain, or to a
 * failure when nothing is present.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

class OptionalUnwrapper<T, R> : Function<Any?, Any?> {
    companion object {
        @JvmField
        val PRIMARY_INSTANCE =
            OptionalUnwrapper<Any?, Any?>()
    }


    override fun apply(optionalResponse: Any): Any? {
        // Any input that is not an Optional throws ClassCastException.
        val optional = optionalResponse as Optional<*>
        return if (!optional.isPresent()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(optional.value as LoginResultModel)
        }
    }


}
