package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

internal interface PinAuthRepository {

  fun sendCode(code: String): SingleFlatMap<*, *>

  fun refreshToken(): SingleFlatMap<*, *>

  fun logout(): SingleFlatMap<*, *>

  fun changePin(password: String, options: PinCodeOptions): SingleFlatMap<*, *>

  /**
   * The PIN-enabled flag is read and written synchronously, unlike the other calls.
   */
  fun isPinEnabled(): Boolean

  fun setPinEnabled(isEnabled: Boolean)
}
