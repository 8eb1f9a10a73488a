/*
 * RxJava function that turns an Optional into a Single. An empty Optional gives a
 * FragmentUtils.failure single; otherwise the value is cast to RecoveryState. INSTANCE is a shared
 * instance.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

internal class OptionalResultMapper<T, R> : Function<Optional<*>, Single<RecoveryState>?> {

  override fun apply(optional: Optional<*>): Single<RecoveryState> {
    return when {
      !optional.hasValue() -> FragmentUtils.failure("Optional value is null")
      else -> Single.just(optional.value as RecoveryState)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = OptionalResultMapper<Any?, Any?>()
  }
}
