package unnamed

internal class OptionalResultMapper<T, R> : Function<Optional<*>, Single<PasswordRecoveryResultModel>?> {

  override fun apply(optional: Optional<*>): Single<PasswordRecoveryResultModel> {
    return when {
      // An empty Optional gives an error Single; a value of another type throws
      // ClassCastException.
      !optional.hasValue() -> FragmentUtils.failure("Optional value is null")
      else -> Single.success(optional.value as PasswordRecoveryResultModel)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = OptionalResultMapper<Any?, Any?>()
  }
}
