/*
 * Maps an Optional of RecoveryState to Single.just of the value when one is present, otherwise to
 * the FragmentUtils.failure result.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class PasswordRecoveryMapper<T : Any?, R : Any?> :
    Function<Optional<RecoveryState>, Single<RecoveryState>> {
    override fun apply(optional: Optional<RecoveryState>): Single<RecoveryState> =
        if (optional.hasValue()) {
            Single.just(
                optional.value as RecoveryState
            )
        } else {
            FragmentUtils.failure("Optional value is null")
        }

    companion object {
        /**
         * This shared instance is created with both type parameters set to Any?.
         */
        val INSTANCE = PasswordRecoveryMapper<Any?, Any?>()
    }
}
